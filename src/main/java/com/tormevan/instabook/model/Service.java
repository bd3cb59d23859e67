/*
 * Holds a set of string values read from one JSON object, one field per key, and exposes them
 * through getters. No constructor or setter is declared, so the fields get their values through
 * reflection-based deserialization, the mechanism the SerializedName annotations configure.
 * equals, hashCode and toString each walk the same thirty fields in the same order, so a new field
 * has to be added to all three to keep equal objects hashing alike. A key missing from the JSON
 * leaves its field null, and every method here accepts null fields.
 */
package com.tormevan.instabook.model;


import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Service {
    /**
     * Without an annotation, each field is read from the JSON key spelled exactly like the field
     * name, so renaming a field changes which key it is read from.
     */
    private String addDeliveryAddress;
    private String areaContent;
    private String categories;
    private String changePassword;
    private String deleteDeliveryAddress;
    private String featuredItems;
    /**
     * toString appends this value and getInstagramSecretKey like every other field, so the text it
     * builds contains both values in full.
     */
    private String getAWSSecretKey;
    private String getAllProductsWithVariants;
    /**
     * Reads the key viewDeliveryAddress, not getDeliveryAddress; the annotation, not the field
     * name, fixes the JSON key, so the field can be renamed but the annotation value must keep
     * matching the key in the JSON.
     */
    @SerializedName("viewDeliveryAddress")
    private String getDeliveryAddress;
    private String getDeliveryAreas;
    private String getInstagramSecretKey;
    /**
     * Reads the key languageContent; the get prefix exists only in the field name, and
     * getGetLanguageContent exposes the value.
     */
    @SerializedName("languageContent")
    private String getLanguageContent;
    private String googleWebCredentials;
    private String offers;
    private String order;
    private String orders;
    private String privacyPolicy;
    private String productImages;
    private String productTechSpecs;
    private String products;
    private String profile;
    private String registerDevice;
    private String signIn;
    private String signOut;
    private String signUp;
    private String signUpWithAddress;
    private String socialMediaSignIn;
    private String termsConditions;
    private String updateDeliveryAddress;
    private String verifyUploads;

    /**
     * Folds the fields in the same order that equals compares them. A null field adds 0, so
     * null fields are accepted here just as equals accepts them.
     */
    @Override
    public final int hashCode() {
        // Each step folds one more field into the running hash.
        int hash = Objects.hashCode(this.signUp) * 31;
        // Each line adds one field's hash to the running total and multiplies by 31; int overflow
        // wraps around silently, which does no harm because only equal inputs must give equal
        // results.
        int withSignIn = (hash + Objects.hashCode(this.signIn)) * 31;
        int withProfile = (withSignIn + Objects.hashCode(this.profile)) * 31;
        int withSocialMediaSignIn = (withProfile + Objects.hashCode(this.socialMediaSignIn)) * 31;
        // Because each step multiplies by 31, field order matters: swapping two of these lines
        // gives a different hash for the same object, though equals and hashCode stay consistent
        // as long as both still cover the same fields.
        int withCategories = (withSocialMediaSignIn + Objects.hashCode(this.categories)) * 31;
        int withProducts = (withCategories + Objects.hashCode(this.products)) * 31;
        int withProductImages = (withProducts + Objects.hashCode(this.productImages)) * 31;
        int withProductTechSpecs = (withProductImages + Objects.hashCode(this.productTechSpecs)) * 31;
        int withFeaturedItems = (withProductTechSpecs + Objects.hashCode(this.featuredItems)) * 31;
        int withPrivacyPolicy = (withFeaturedItems + Objects.hashCode(this.privacyPolicy)) * 31;
        int withDeliveryAreas = (withPrivacyPolicy + Objects.hashCode(this.getDeliveryAreas)) * 31;
        int withTermsConditions = (withDeliveryAreas + Objects.hashCode(this.termsConditions)) * 31;
        int withChangePassword = (withTermsConditions + Objects.hashCode(this.changePassword)) * 31;
        int withGoogleWebCredentials = (withChangePassword + Objects.hashCode(this.googleWebCredentials)) * 31;
        int withSignOut = (withGoogleWebCredentials + Objects.hashCode(this.signOut)) * 31;
        int withInstagramSecretKey = (withSignOut + Objects.hashCode(this.getInstagramSecretKey)) * 31;
        int withAddDeliveryAddress = (withInstagramSecretKey + Objects.hashCode(this.addDeliveryAddress)) * 31;
        int withDeliveryAddress = (withAddDeliveryAddress + Objects.hashCode(this.getDeliveryAddress)) * 31;
        int withUpdateDeliveryAddress = (withDeliveryAddress + Objects.hashCode(this.updateDeliveryAddress)) * 31;
        int withDeleteDeliveryAddress = (withUpdateDeliveryAddress + Objects.hashCode(this.deleteDeliveryAddress)) * 31;
        int withAWSSecretKey = (withDeleteDeliveryAddress + Objects.hashCode(this.getAWSSecretKey)) * 31;
        int withOrder = (withAWSSecretKey + Objects.hashCode(this.order)) * 31;
        int withOrders = (withOrder + Objects.hashCode(this.orders)) * 31;
        int withLanguageContent = (withOrders + Objects.hashCode(this.getLanguageContent)) * 31;
        int withRegisterDevice = (withLanguageContent + Objects.hashCode(this.registerDevice)) * 31;
        int withSignUpWithAddress = (withRegisterDevice + Objects.hashCode(this.signUpWithAddress)) * 31;
        int withAreaContent = (withSignUpWithAddress + Objects.hashCode(this.areaContent)) * 31;
        int withOffers = (withAreaContent + Objects.hashCode(this.offers)) * 31;
        int withVerifyUploads = (withOffers + Objects.hashCode(this.verifyUploads)) * 31;
        // The last field is added without a final multiply. With every field null each
        // Objects.hashCode term is 0, so the result is 0; with only getAllProductsWithVariants
        // set, the result is just that string's hash.
        return Objects.hashCode(this.getAllProductsWithVariants) + withVerifyUploads;
    }

    /**
     * Lists the fields as name=value pairs in the same order as equals and hashCode, and a null
     * field prints as the text null, so an all-null Service gives Service(signUp=null,
     * signIn=null, and so on up to getAllProductsWithVariants=null).
     */
    @Override
    public final String toString() {
        // Starting the builder with the class name and the first label lets every later pair add
        // just a separator, a label and a value.
        StringBuilder sb = new StringBuilder("Service(signUp=");
        sb.append(this.signUp);
        sb.append(", signIn=");
        sb.append(this.signIn);
        sb.append(", profile=");
        sb.append(this.profile);
        sb.append(", socialMediaSignIn=");
        sb.append(this.socialMediaSignIn);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(", products=");
        sb.append(this.products);
        sb.append(", productImages=");
        sb.append(this.productImages);
        sb.append(", productTechSpecs=");
        sb.append(this.productTechSpecs);
        sb.append(", featuredItems=");
        sb.append(this.featuredItems);
        sb.append(", privacyPolicy=");
        sb.append(this.privacyPolicy);
        sb.append(", getDeliveryAreas=");
        sb.append(this.getDeliveryAreas);
        sb.append(", termsConditions=");
        sb.append(this.termsConditions);
        sb.append(", changePassword=");
        sb.append(this.changePassword);
        sb.append(", googleWebCredentials=");
        sb.append(this.googleWebCredentials);
        sb.append(", signOut=");
        sb.append(this.signOut);
        sb.append(", getInstagramSecretKey=");
        sb.append(this.getInstagramSecretKey);
        sb.append(", addDeliveryAddress=");
        sb.append(this.addDeliveryAddress);
        // The label is the field name getDeliveryAddress, not the JSON key viewDeliveryAddress
        // that the value was read from.
        sb.append(", getDeliveryAddress=");
        sb.append(this.getDeliveryAddress);
        sb.append(", updateDeliveryAddress=");
        sb.append(this.updateDeliveryAddress);
        sb.append(", deleteDeliveryAddress=");
        sb.append(this.deleteDeliveryAddress);
        sb.append(", getAWSSecretKey=");
        sb.append(this.getAWSSecretKey);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", orders=");
        sb.append(this.orders);
        sb.append(", getLanguageContent=");
        sb.append(this.getLanguageContent);
        sb.append(", registerDevice=");
        sb.append(this.registerDevice);
        sb.append(", signUpWithAddress=");
        sb.append(this.signUpWithAddress);
        sb.append(", areaContent=");
        sb.append(this.areaContent);
        sb.append(", offers=");
        sb.append(this.offers);
        sb.append(", verifyUploads=");
        sb.append(this.verifyUploads);
        sb.append(", getAllProductsWithVariants=");
        return sb.append(this.getAllProductsWithVariants).append(')').toString();
    }

    /**
     * Like every getter here, returns the stored value with no default, so a key absent from the
     * JSON yields null.
     */
    public final String getAddDeliveryAddress() {
        return this.addDeliveryAddress;
    }

    public final String getCategories() {
        return this.categories;
    }

    public final String getChangePassword() {
        return this.changePassword;
    }

    public final String getDeleteDeliveryAddress() {
        return this.deleteDeliveryAddress;
    }

    public final String getFeaturedItems() {
        return this.featuredItems;
    }

    /**
     * Compares the thirty fields one by one and returns false at the first difference. Because the
     * class is final, the instanceof test accepts only Service itself.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for a null argument, so null is never equal to a Service.
        if (!(obj instanceof Service)) {
            return false;
        }
        // The cast cannot fail once the instanceof test above has passed.
        Service service = (Service) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so null fields never throw here.
        if (!Intrinsics.areEqual(this.signUp, service.signUp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signIn, service.signIn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profile, service.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socialMediaSignIn, service.socialMediaSignIn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, service.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.products, service.products)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productImages, service.productImages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productTechSpecs, service.productTechSpecs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featuredItems, service.featuredItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyPolicy, service.privacyPolicy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getDeliveryAreas, service.getDeliveryAreas)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.termsConditions, service.termsConditions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changePassword, service.changePassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.googleWebCredentials, service.googleWebCredentials)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signOut, service.signOut)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getInstagramSecretKey, service.getInstagramSecretKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addDeliveryAddress, service.addDeliveryAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getDeliveryAddress, service.getDeliveryAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateDeliveryAddress, service.updateDeliveryAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteDeliveryAddress, service.deleteDeliveryAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getAWSSecretKey, service.getAWSSecretKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, service.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orders, service.orders)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getLanguageContent, service.getLanguageContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registerDevice, service.registerDevice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signUpWithAddress, service.signUpWithAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.areaContent, service.areaContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offers, service.offers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verifyUploads, service.verifyUploads)) {
            return false;
        }
        // getAllProductsWithVariants is checked last here and folded in last by hashCode; both
        // methods must cover the same set of fields.
        if (!Intrinsics.areEqual(this.getAllProductsWithVariants, service.getAllProductsWithVariants)) {
            return false;
        }
        // Reached only when all thirty fields matched.
        return true;
    }

    /**
     * The getter name repeats the get prefix because the field itself is named getAWSSecretKey.
     */
    public final String getGetAWSSecretKey() {
        return this.getAWSSecretKey;
    }

    public final String getGetAllProductsWithVariants() {
        return this.getAllProductsWithVariants;
    }

    /**
     * Returns the value that came from the JSON key viewDeliveryAddress.
     */
    public final String getGetDeliveryAddress() {
        return this.getDeliveryAddress;
    }

    public final String getGetDeliveryAreas() {
        return this.getDeliveryAreas;
    }

    public final String getGetInstagramSecretKey() {
        return this.getInstagramSecretKey;
    }

    public final String getGetLanguageContent() {
        return this.getLanguageContent;
    }

    public final String getGoogleWebCredentials() {
        return this.googleWebCredentials;
    }

    /**
     * getOrder and getOrders read different fields, order and orders, whose JSON keys differ only
     * by a trailing s.
     */
    public final String getOffers() {
        return this.offers;
    }

    public final String getOrder() {
        return this.order;
    }

    public final String getOrders() {
        return this.orders;
    }

    public final String getProductImages() {
        return this.productImages;
    }

    public final String getProductTechSpecs() {
        return this.productTechSpecs;
    }

    public final String getRegisterDevice() {
        return this.registerDevice;
    }

    public final String getSignIn() {
        return this.signIn;
    }

    public final String getSignOut() {
        return this.signOut;
    }

    public final String getSignUp() {
        return this.signUp;
    }

    public final String getSignUpWithAddress() {
        return this.signUpWithAddress;
    }

    public final String getSocialMediaSignIn() {
        return this.socialMediaSignIn;
    }

    public final String getUpdateDeliveryAddress() {
        return this.updateDeliveryAddress;
    }

    /**
     * verifyUploads, like every other field, is a plain String; nothing here checks its format or
     * whether it is empty.
     */
    public final String getVerifyUploads() {
        return this.verifyUploads;
    }
}
