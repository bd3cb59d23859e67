/*
 * Holds the app's translatable texts, each a LanguageItem in its own public field, so any code can
 * read or assign them directly. No constructor, initializer or map fills them here, so every field
 * stays null until something outside assigns it. Fifteen fields also have a getter that turns a
 * missing value into a Kotlin UninitializedPropertyAccessException naming the field, while reading
 * a field directly just gives null. There is no lookup by key; each text is reached by its own
 * field name.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppContent
{
	/**
	 * Like every field below, this one is public and mutable, so assigning a new LanguageItem
	 * replaces the text for every later reader of this AppContent object.
	 */
	public LanguageItem wood;
	public LanguageItem black;
	
	public LanguageItem colour;
	
	/**
	 * This field has no getter, so a reader gets null rather than an exception when the text
	 * hasn't been filled in.
	 */
	public LanguageItem termsAndConditions;
	public LanguageItem privacyPolicy;
	
	public LanguageItem inviteFriends;
	
	public LanguageItem chooseLanguage;
	
	public LanguageItem sendEmail;
	
	public LanguageItem emptyCart;
	
	public LanguageItem help;
	
	public LanguageItem forgotPassword;
	
	public LanguageItem connectToFaceBook;
	
	public LanguageItem connectToInsta;
	
	public LanguageItem connectToGoogle;
	
	public LanguageItem connectToDropbox;
	
	public LanguageItem startChoosingPictures;
	
	public LanguageItem framedPictureMaxLimit;
	
	public LanguageItem addMoreFrames;
	
	public LanguageItem addText;
	
	public LanguageItem chooseOneOfUrPics;
	
	public LanguageItem allPhotos;
	
	public LanguageItem unSelect;
	
	public LanguageItem seeAll;
	
	public LanguageItem noThanks;
	
	public LanguageItem printMore;
	
	public LanguageItem retryUpload;
	
	public LanguageItem fullName;
	
	public LanguageItem phoneNumber;
	
	public LanguageItem city;
	
	public LanguageItem yes;
	
	public LanguageItem upload;
	
	public LanguageItem confirmOrder;
	
	public LanguageItem addNewAddress;
	
	public LanguageItem enterDetails;
	
	public LanguageItem edit;
	
	public LanguageItem addMorePages;
	
	public LanguageItem titlePrintedBottomOfThePage;
	
	public LanguageItem addTitle;
	
	public LanguageItem startEditingAlbum;
	
	public LanguageItem createPassword;
	
	public LanguageItem qty;
	
	public LanguageItem addProduct;
	
	public LanguageItem total;
	
	public LanguageItem duplicatePhotos;
	
	public LanguageItem photos;
	
	public LanguageItem markCheckBox;
	
	public LanguageItem confirmCrop;
	
	public LanguageItem discount;
	
	public LanguageItem proceedToAlbumSelection;
	
	public LanguageItem connect;
	
	public LanguageItem disconnect;
	
	public LanguageItem signOut;
	
	public LanguageItem disconnected;
	
	public LanguageItem myPhotoAlbum;
	
	public LanguageItem changeLanguage;
	
	public LanguageItem select20Pics;
	
	public LanguageItem select24Pics;
	
	public LanguageItem changeOrder;
	
	public LanguageItem tapOnEditCover;
	
	public LanguageItem selectMiniPics;
	
	public LanguageItem select3Pics;
	
	public LanguageItem tapAlbumPage;
	
	public LanguageItem thankyou;
	
	public LanguageItem minimumLimitReached;
	
	
	public LanguageItem confirmPassword;
	
	public LanguageItem done;
	
	public LanguageItem pleaseCropPicture;
	
	public LanguageItem deleteItem;
	
	public LanguageItem save;
	
	public LanguageItem maxLimitReached;
	
	public LanguageItem standardPhotoAlbum;
	
	public LanguageItem standardPhotoAlbumMinLimitReached;
	
	public LanguageItem discountProducts;
	
	public LanguageItem photoSelection;
	
	public LanguageItem photosSelected;
	
	public LanguageItem selectAll;
	
	public LanguageItem minimumQuantity;
	
	public LanguageItem picturesUpload;
	
	public LanguageItem deletePicsAutomatically;
	
	public LanguageItem imageResolutionIsLow;
	
	public LanguageItem pressAndHold;
	
	public LanguageItem highResolution;
	
	public LanguageItem backToEditing;
	
	public LanguageItem loadFailed;
	
	public LanguageItem myFrames;
	
	public LanguageItem myBox;
	
	public LanguageItem moneyBackGuarantee;
	
	public LanguageItem minimumOrder;
	
	public LanguageItem autoCrop;
	
	public LanguageItem editInfo;
	
	public LanguageItem crop;
	
	public LanguageItem rotate;
	
	public LanguageItem effects;
	
	public LanguageItem toSendConfirmation;
	
	public LanguageItem myPrints;
	
	public LanguageItem yesterday;
	
	public LanguageItem replace;
	
	public LanguageItem remove;
	
	public LanguageItem cancelUpload;
	
	public LanguageItem today;
	
	public LanguageItem floor;
	
	public LanguageItem apartmentNumber;
	
	public LanguageItem deliveryWithin;
	
	public LanguageItem scheduleDelivery;
	
	public LanguageItem selectArea;
	
	public LanguageItem deliverToCairo;
	
	public LanguageItem building;
	
	public LanguageItem street;
	
	public LanguageItem area;
	
	public LanguageItem deliveryAddress;
	
	public LanguageItem landmark;
	
	public LanguageItem selectCity;
	
	public LanguageItem pricingText;
	
	public LanguageItem pricing;
	
	public LanguageItem checkout;
	
	public LanguageItem select;
	
	public LanguageItem delete;
	
	public LanguageItem uploadFailed;
	
	public LanguageItem reset;
	
	public LanguageItem retryPartialUpload;
	
	public LanguageItem uploadPending;
	
	public LanguageItem doubleCheck;
	
	public LanguageItem requiredPassword;
	
	public LanguageItem requiredNumber;
	
	public LanguageItem requiredEmail;
	
	public LanguageItem requiredFullName;
	
	public LanguageItem invalidEmail;
	
	public LanguageItem invalidPhone;
	
	public LanguageItem passwordCharacters;
	
	public LanguageItem passwordNotMatched;
	
	public LanguageItem requiredNewPassword;
	
	public LanguageItem requiredConfirmPassword;
	
	public LanguageItem send;
	
	public LanguageItem totalPrice;
	
	public LanguageItem subTotal;
	
	public LanguageItem deliveryCharge;
	
	public LanguageItem warning;
	
	public LanguageItem welcome;
	
	public LanguageItem signIn;
	
	public LanguageItem firstName;
	
	public LanguageItem lastName;
	
	
	public LanguageItem enableGalleryImages;
	
	public LanguageItem placeOrder;
	
	
	public LanguageItem selectDeliveryAddress;
	
	public LanguageItem selectPhotos;
	
	public LanguageItem selectPicFromGallery;
	
	public LanguageItem shareVia;
	
	public LanguageItem plsChooseAnotherPicture;
	
	
	public LanguageItem addToCart;
	
	public LanguageItem noEmptyDeliveryAddress;
	
	public LanguageItem confirm;
	
	public LanguageItem accountExists;

	/**
	 * email, password, or, signIn, signUp, dontHaveAccount and signUpFailed are among the fifteen
	 * fields that also have a checking getter below.
	 */
	public LanguageItem email;
	public LanguageItem technicalSpecs;
	public LanguageItem myTiles;
	public LanguageItem myOrders;
	public LanguageItem socialAccounts;
	public LanguageItem settings;
	public LanguageItem profile;
	public LanguageItem or;

	public LanguageItem orderID;

	public LanguageItem dontHaveAccount;
	public LanguageItem signUpFailed;

	public LanguageItem signInFailed;
	public LanguageItem doNotShow;

	public LanguageItem editAlbum;
	public LanguageItem editPhoto;

	public LanguageItem mySelection;
	public LanguageItem pages;
	public LanguageItem next;
	public LanguageItem photoEdit;

	public LanguageItem change;

	public LanguageItem older;
	public LanguageItem limitedTimeOffer;
	public LanguageItem goToSettings;
	public LanguageItem quantity;

	public LanguageItem firstTimeDiscount;
	public LanguageItem emptyFields;
	public LanguageItem updateAlertMsg;
	public LanguageItem uploading;
	public LanguageItem noOrderFound;
    public LanguageItem clickBackToAdd;

	public LanguageItem weDoNotEdit;

    public LanguageItem changePassword;
    public LanguageItem enterCurrentPassword;
    public LanguageItem oldPassword;
    public LanguageItem newPassword;

	public LanguageItem didYouCropPicTitle;
	public LanguageItem didYouCropPicDescription;
	public LanguageItem cropPhotos;
	public LanguageItem cropPagePhotos;
	public LanguageItem cropPicTitle1;
	public LanguageItem cropPicTitle2;
	public LanguageItem discountAlreadyUsed;
	public LanguageItem saveYourDraft;
	public LanguageItem changeOrganizeBook;

	/**
	 * The fields from here to whereDoWeDeliver are declared in alphabetical order.
	 */
	public LanguageItem addressLine;
	public LanguageItem albumActions;
	public LanguageItem albumChooseSelection;
	public LanguageItem albumCoverTitleEditMsg;
	public LanguageItem cancel;
	public LanguageItem cart;
	public LanguageItem cashOnDelivery;
	public LanguageItem chooseAlbumStyle;
	public LanguageItem chooseFrameColor;
	public LanguageItem chooseFrameSize;
	public LanguageItem chooseMemoriesAfterLogIn;
	public LanguageItem contactUs;
	public LanguageItem country;
	public LanguageItem countryCode;
	public LanguageItem cropConfirmation;
	public LanguageItem deletePage;
	public LanguageItem deliveredOn;
	public LanguageItem deliveryAddresses;
	public LanguageItem didYouCrop;
	public LanguageItem doNotSwitchOff;
	public LanguageItem draft;
	public LanguageItem editAddress;
	public LanguageItem editCover;
	public LanguageItem editPage;
	public LanguageItem editPages;
	public LanguageItem editPictures;
	public LanguageItem editText;
	public LanguageItem emptyDraft;
	public LanguageItem enable;
	public LanguageItem error;
	public LanguageItem errorUploadingImages;
	public LanguageItem existingAccount;
	public LanguageItem extraPhotos;
	public LanguageItem finishUploading;
	public LanguageItem firstOrderDiscount;
	public LanguageItem firstTimeUsers;
	public LanguageItem font;
	public LanguageItem from;
	public LanguageItem getDiscount;
	public LanguageItem gotIt;
	public LanguageItem helpAndSupport;
	public LanguageItem minimumOrderInfo;
	public LanguageItem newPhoto;
	/**
	 * no and ok each have a getter as well; reading either field directly skips that check.
	 */
	public LanguageItem no;
	public LanguageItem offlineInternetConnection;
	public LanguageItem ok;
	public LanguageItem oneMomentUploading;
	public LanguageItem orderPlaced;
	public LanguageItem orderedOn;
	public LanguageItem organizeBook;
	public LanguageItem password;
	public LanguageItem placeMyOrder;
	public LanguageItem postCode;
	public LanguageItem productDetails;
	public LanguageItem replacePhoto;
	public LanguageItem requestTimedOut;
	public LanguageItem retry;
	public LanguageItem selectFrameColor;
	public LanguageItem selectFrameSize;
	public LanguageItem signInOrsignUp;
	public LanguageItem signUp;
	public LanguageItem somethingWentWrong;
	public LanguageItem standardIxritra;
	public LanguageItem whereDoWeDeliver;

	/**
	 * Copies the field into a local once, so the null check and the return see the same value even
	 * if another thread reassigns the field between them. A null field throws
	 * UninitializedPropertyAccessException carrying the name addTitle.
	 */
	public final LanguageItem getAddTitle() {
        LanguageItem addTitle = this.addTitle;
        if (addTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTitle");
            // This line is never reached, because the call above always throws. It only lets the
            // Java compiler see that the branch ends, so no return is needed after it.
            throw null;
        }
        return addTitle;
	}

	/**
	 * Follows the same pattern as getAddTitle, with the property name no in the message. The check
	 * runs on every call and nothing is cached, so a later assignment is seen at once.
	 */
	public final LanguageItem getNo() {
        LanguageItem no = this.no;
        if (no == null) {
            Intrinsics.throwUninitializedPropertyAccessException("no");
            throw null;
        }
        return no;
	}

	/**
	 * Throws for a null ok field instead of returning null, so this getter can't be used to test
	 * whether the text has loaded; read the public ok field for that.
	 */
	public final LanguageItem getOk() {
        LanguageItem ok = this.ok;
        if (ok == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ok");
            throw null;
        }
        return ok;
	}

	/**
	 * The exception message names passwordCharacters, which identifies the missing text when the
	 * exception shows up in a crash log.
	 */
	public final LanguageItem getPasswordCharacters() {
        LanguageItem passwordCharacters = this.passwordCharacters;
        if (passwordCharacters == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordCharacters");
            throw null;
        }
        return passwordCharacters;
	}

	/**
	 * Setting photos back to null after it was filled makes this getter throw again, because it
	 * checks the field's current value on each call.
	 */
	public final LanguageItem getPhotos() {
        LanguageItem photos = this.photos;
        if (photos == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photos");
            throw null;
        }
        return photos;
	}

	/**
	 * This retry is an instance field of AppContent and is separate from the static retry text
	 * kept in Area.
	 */
	public final LanguageItem getRetry() {
        LanguageItem retry = this.retry;
        if (retry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retry");
            throw null;
        }
        return retry;
	}

	/**
	 * Returns the same LanguageItem object stored in save, not a copy.
	 */
	public final LanguageItem getSave() {
        LanguageItem save = this.save;
        if (save == null) {
            Intrinsics.throwUninitializedPropertyAccessException("save");
            throw null;
        }
        return save;
	}

	/**
	 * yes and no are both guarded, so a yes/no prompt built from these getters fails fast if
	 * either text is missing.
	 */
	public final LanguageItem getYes() {
        LanguageItem yes = this.yes;
        if (yes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yes");
            throw null;
        }
        return yes;
	}

	/**
	 * Guarded the same way as password, signIn, signUp, or, dontHaveAccount and signUpFailed, each
	 * of which throws under its own property name.
	 */
	public final LanguageItem getEmail() {
        LanguageItem email = this.email;
        if (email == null) {
            Intrinsics.throwUninitializedPropertyAccessException("email");
            throw null;
        }
        return email;
	}

	/**
	 * The property name in the exception is the literal passed in, password, so renaming the field
	 * without updating that literal leaves the message naming the old name.
	 */
	public final LanguageItem getPassword() {
        LanguageItem password = this.password;
        if (password == null) {
            Intrinsics.throwUninitializedPropertyAccessException("password");
            throw null;
        }
        return password;
	}

	/**
	 * Throws UninitializedPropertyAccessException naming signIn when the field is null; otherwise
	 * it returns that same object.
	 */
	public final LanguageItem getSignIn() {
        LanguageItem signIn = this.signIn;
        if (signIn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signIn");
            throw null;
        }
        return signIn;
	}

	/**
	 * Uses the same check and throw as getSignIn, under the property name signUp.
	 */
	public final LanguageItem getSignUp() {
        LanguageItem signUp = this.signUp;
        if (signUp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUp");
            throw null;
        }
        return signUp;
	}

	/**
	 * Guards or the same way. In Java, or is a plain identifier, so it can serve as both the field
	 * name and the literal in the message.
	 */
	public final LanguageItem getOr() {
        LanguageItem or = this.or;
        if (or == null) {
            Intrinsics.throwUninitializedPropertyAccessException("or");
            throw null;
        }
        return or;
	}

	/**
	 * Returns the dontHaveAccount field or throws naming it when it is null. The local copy means
	 * the returned value is exactly the one that passed the check.
	 */
	public final LanguageItem getDontHaveAccount() {
        LanguageItem dontHaveAccount = this.dontHaveAccount;
        if (dontHaveAccount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dontHaveAccount");
            throw null;
        }
        return dontHaveAccount;
	}

	/**
	 * This is the last of the fifteen guarded getters. Fields declared after it, such as
	 * noChangeForText, have no getter and read as null when unset.
	 */
	public final LanguageItem getSignUpFailed() {
        LanguageItem signUpFailed = this.signUpFailed;
        if (signUpFailed == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpFailed");
            throw null;
        }
        return signUpFailed;
	}
	/**
	 * Shown when text cannot be added to the print being edited.
	 */
	public LanguageItem noChangeForText;
}
