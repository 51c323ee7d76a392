/*
 * Maps a full account record that Gson reads into plain fields with no setters. It covers identity
 * and contact details, profile text, credit and earning amounts, pricing settings, counters, flags
 * and times. Unlike the m-prefixed models, its fields use bare names, but the keys still come from
 * the annotations.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

    @SerializedName("id")
    private long id;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("gender")
    private String gender;

    @SerializedName("bio")
    private String bio;

    /**
     * The JSON key is "country", but the value is exposed as getCountryCode().
     */
    @SerializedName("country")
    private String countryCode;

    /**
     * Credits, earnings and bonus are separate long amounts, and none is derived from the others
     * here.
     */
    @SerializedName("credits")
    private long credits;

    @SerializedName("earnings")
    private long earnings;

    @SerializedName("bonus")
    private long bonus;

    /**
     * Rate and cost are doubles, so values such as 0.5 keep their fraction.
     */
    @SerializedName("cashoutRate")
    private double cashoutRate;

    @SerializedName("subscriptionCost")
    private double subscriptionCost;

    /**
     * Stored as an int, so a fractional JSON number here makes Gson's parse fail.
     */
    @SerializedName("replyCost")
    private int replyCost;

    @SerializedName("paypalEmail")
    private String paypalEmail;

    @SerializedName("minimumWithdrawal")
    private int minimumWithdrawal;

    /**
     * autoApprove and pushNotification are ints rather than booleans, so callers compare numbers;
     * a missing key gives 0.
     */
    @SerializedName("autoApprove")
    private int autoApprove;

    @SerializedName("pushNotification")
    private int pushNotification;

    @SerializedName("subscriptionsCount")
    private double subscriptionsCount;

    @SerializedName("subscribersCount")
    private long subscribersCount;

    @SerializedName("snapsCount")
    private long snapsCount;

    /**
     * verified and deleted default to false when absent.
     */
    @SerializedName("verified")
    private boolean verified;

    @SerializedName("lastActive")
    private long lastActive;

    /**
     * The date of birth stays as the server's string; this class does no date parsing.
     */
    @SerializedName("dob")
    private String dateOfBirth;

    /**
     * roles is a single string, not a list.
     */
    @SerializedName("roles")
    private String roles;

    @SerializedName("visibility")
    private String visibility;

    /**
     * created, modified and lastActive are raw longs; a missing key leaves 0.
     */
    @SerializedName("created")
    private long created;

    @SerializedName("modified")
    private long modified;

    @SerializedName("deleted")
    private boolean deleted;

    /**
     * balances also arrives as one string and is returned unparsed.
     */
    @SerializedName("balances")
    private String balances;

    public long getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getBio() {
        return bio;
    }

    public String getCountryCode(){
        return countryCode;
    }

    public long getCredits() {
        return credits;
    }

    public long getEarnings() {
        return earnings;
    }

    public long getBonus() {
        return bonus;
    }

    public double getCashoutRate() {
        return cashoutRate;
    }

    public double getSubscriptionCost() {
        return subscriptionCost;
    }

    public int getReplyCost() {
        return replyCost;
    }

    public String getPaypalEmail() {
        return paypalEmail;
    }

    public int getMinimumWithdrawal() {
        return minimumWithdrawal;
    }

    public int getAutoApprove() {
        return autoApprove;
    }

    public int getPushNotification() {
        return pushNotification;
    }

    public double getSubscriptionsCount() {
        return subscriptionsCount;
    }

    public long getSubscribersCount() {
        return subscribersCount;
    }

    public long getSnapsCount() {
        return snapsCount;
    }

    public boolean isVerified() {
        return verified;
    }

    public long getLastActive() {
        return lastActive;
    }

    public String getRoles() {
        return roles;
    }

    public String getVisibility() {
        return visibility;
    }

    public long getCreated() {
        return created;
    }

    public long getModified() {
        return modified;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getBalances() {
        return balances;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

}
