package com.dalrifen.supe.domain.entities;

import io.realm.ProductRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Date;

@SuppressWarnings("UnusedDeclaration")
public class Product extends RealmObject implements ProductRealmProxyInterface {
    private long productId;
    private String title;
    private String description;
    private String sku;
    private String displayName;
    private long priceMicros;
    private String currency;
    private long trialDays;

    private String productTypeName;
    private String promotion;

    private Date createdDate;
    private Date updatedDate;

    private String externalId;
    private String externalName;

    public Product() {
    }

    public long getProductId() {return j();}

    public void setTitle(String title) {j(title);}

    public void setDescription3(String description) {k(description);}

    public String getDescription3() {return l();}

    public void setSku2(String sku) {l(sku);}

    public void setDisplayName(String displayName) {m(displayName);}

    public void setPriceMicros(long priceMicros) {d(priceMicros);}

    public void setCurrency2(String currency) {n(currency);}

    public void setTrialDays(long trialDays) {e(trialDays);}

    public ProductType getProductType() {return ProductType.valueOf(r());}

    public void setProductTypeName(String productTypeName) {o(productTypeName);}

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

    // Accessors required by the Realm-generated proxy interface

    @Override
    public void c(long productId) {
        this.productId = productId;
    }

    @Override
    public void c(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void d(long priceMicros) {
        this.priceMicros = priceMicros;
    }

    @Override
    public void d(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public void e(long trialDays) {
        this.trialDays = trialDays;
    }

    @Override
    public long j() {
        return productId;
    }

    @Override
    public void j(String title) {
        this.title = title;
    }

    @Override
    public String k() {
        return title;
    }

    @Override
    public void k(String description) {
        this.description = description;
    }

    @Override
    public String l() {
        return description;
    }

    @Override
    public void l(String sku) {
        this.sku = sku;
    }

    @Override
    public String m() {
        return sku;
    }

    @Override
    public void m(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String n() {
        return displayName;
    }

    @Override
    public void n(String currency) {
        this.currency = currency;
    }

    @Override
    public long o() {
        return priceMicros;
    }

    @Override
    public void o(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    @Override
    public String p() {
        return currency;
    }

    @Override
    public void p(String promotion) {
        this.promotion = promotion;
    }

    @Override
    public long q() {
        return trialDays;
    }

    @Override
    public void q(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public String r() {
        return productTypeName;
    }

    @Override
    public void r(String externalName) {
        this.externalName = externalName;
    }

    @Override
    public String s() {
        return promotion;
    }

    @Override
    public Date t() {
        return createdDate;
    }

    @Override
    public Date u() {
        return updatedDate;
    }

    @Override
    public String v() {
        return externalId;
    }

    @Override
    public String w() {
        return externalName;
    }
}
