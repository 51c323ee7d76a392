/*
 * Persists a purchasable product for Realm. Public accessors delegate to single-letter proxy
 * methods, and many pairs of public names share one field: setTitle and setAppleId write appleId,
 * getSku, getGoogleId and getDescription3 read googleId, setDisplayName and setDescription write
 * description, setPriceMicros and setCredits write credits, setExternalId and setPrice write
 * price, and setExternalName and setCurrencyCode write currencyCode. The type and promotion
 * strings become enums only when read.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.ProductRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

@SuppressWarnings("UnusedDeclaration")
public class Product extends RealmObject implements ProductRealmProxyInterface {
    /**
     * Written only by c(long) and read by getProductId through j().
     */
    @PrimaryKey
    private long id;
    private String appleId;
    private String googleId;
    private String name;
    private String description;
    private long credits;
    /**
     * Also the currency value: setCurrency2 and getCurrency2 use this same field.
     */
    private String creditsUsd;
    private long bonusCredits;

    private String type;
    private String promotion;

    /**
     * created and modified have setters (setCreated/setCreatedDate, setModified/setUpdatedDate)
     * but are read only through t() and u().
     */
    private Date created;
    private Date modified;

    private String price;
    private String currencyCode;

    /**
     * Realm builds model objects through a public no-argument constructor, so this constructor
     * must remain.
     */
    public Product() {
    }

    public long getProductId() {return j();}

    public void setTitle(String title) {j(title);}

    /**
     * Writes googleId, the field that getGoogleId, getSku and getDescription3 read.
     */
    public void setDescription3(String description) {k(description);}

    public String getDescription3() {return l();}

    /**
     * Writes name, shared with setName; getSku2 and getName read it back.
     */
    public void setSku2(String sku) {l(sku);}

    public void setDisplayName(String displayName) {m(displayName);}

    /**
     * Stored in credits, so getCredits returns this value.
     */
    public void setPriceMicros(long priceMicros) {d(priceMicros);}

    public void setCurrency2(String currency) {n(currency);}

    /**
     * Stored in bonusCredits, shared with setBonusCredits.
     */
    public void setTrialDays(long trialDays) {e(trialDays);}

    /**
     * valueOf runs on the raw type string: null throws NullPointerException, and any string other
     * than consumable or membership throws IllegalArgumentException.
     */
    public ProductType getProductType() {return ProductType.valueOf(r());}

    public void setProductTypeName(String productTypeName) {o(productTypeName);}

    /**
     * A null or empty promotion yields null; otherwise the string must match a constant exactly:
     * best_value gives ProductPromotion.best_value, while Best_Value throws
     * IllegalArgumentException.
     */
    public ProductPromotion getPromotion() {return this.s() == null || s().isEmpty() ? null : ProductPromotion.valueOf(s());}

    public void setPromotion(String promotion) {p(promotion);}

    public void setCreatedDate(Date createdDate) {c(createdDate);}

    public void setUpdatedDate(Date updatedDate) {d(updatedDate);}

    public String getSku2() {return m();}

    public String getDisplayName() {return  n();}


    public String getCurrency2() {return p();}

    public void setExternalId(String externalId) {q(externalId);}

    public String getExternalId() {return v();}

    public void setExternalName(String externalName) { r(externalName);}

    public String getExternalName() { return w();}

    public String getAppleId() {return k();}

    public void setAppleId(String appleId) {j(appleId);}

    public String getGoogleId() {return l();}

    public void setGoogleId(String googleId) {k(googleId);}

    /**
     * Reads the same googleId field as getGoogleId.
     */
    public String getSku() {return l();}

    public String getName() {return m();}

    public void setName(String name) {l(name);}

    public String getDescription() {return n();}

    public void setDescription(String description) {m(description);}

    public long getCredits() {return o();}

    public void setCredits(long credits) {d(credits);}

    public String getCreditsUsd() {return p();}

    public void setCreditsUsd(String creditsUsd) {n(creditsUsd);}

    public long getBonusCredits() {return q();}

    public void setBonusCredits(long bonusCredits) {e(bonusCredits);}

    public void setType(String type) {o(type);}

    public void setCreated(Date created) {c(created);}

    public void setModified(Date modified) {d(modified);}

    public String getPrice() {return v();}

    public void setPrice(String price) {q(price);}

    public String getCurrencyCode() {return w();}

    public void setCurrencyCode(String currencyCode) {r(currencyCode);}

    // Accessors required by the Realm-generated proxy interface

    @Override
    public void c(long productId) {
        this.id = productId;
    }

    @Override
    public void c(Date createdDate) {
        this.created = createdDate;
    }

    @Override
    public void d(long priceMicros) {
        this.credits = priceMicros;
    }

    @Override
    public void d(Date updatedDate) {
        this.modified = updatedDate;
    }

    @Override
    public void e(long trialDays) {
        this.bonusCredits = trialDays;
    }

    @Override
    public long j() {
        return id;
    }

    @Override
    public void j(String title) {
        this.appleId = title;
    }

    @Override
    public String k() {
        return appleId;
    }

    @Override
    public void k(String description) {
        this.googleId = description;
    }

    @Override
    public String l() {
        return googleId;
    }

    @Override
    public void l(String sku) {
        this.name = sku;
    }

    @Override
    public String m() {
        return name;
    }

    @Override
    public void m(String displayName) {
        this.description = displayName;
    }

    @Override
    public String n() {
        return description;
    }

    @Override
    public void n(String currency) {
        this.creditsUsd = currency;
    }

    @Override
    public long o() {
        return credits;
    }

    @Override
    public void o(String productTypeName) {
        this.type = productTypeName;
    }

    @Override
    public String p() {
        return creditsUsd;
    }

    @Override
    public void p(String promotion) {
        this.promotion = promotion;
    }

    @Override
    public long q() {
        return bonusCredits;
    }

    @Override
    public void q(String externalId) {
        this.price = externalId;
    }

    @Override
    public String r() {
        return type;
    }

    @Override
    public void r(String externalName) {
        this.currencyCode = externalName;
    }

    @Override
    public String s() {
        return promotion;
    }

    @Override
    public Date t() {
        return created;
    }

    @Override
    public Date u() {
        return modified;
    }

    @Override
    public String v() {
        return price;
    }

    @Override
    public String w() {
        return currencyCode;
    }
}
