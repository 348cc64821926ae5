/*
 * Gson model of a user account record. Gson fills the fields by reflection, using the JSON key in
 * each SerializedName, and the class has no accessors, so nothing reads the fields in plain Java.
 * String fields accept JSON strings or numbers. Long fields need JSON numbers or null; a boolean
 * or other non-numeric value makes parsing fail.
 */
package ir.elsarel.sms.model;

import com.google.gson.annotations.SerializedName;

/**
 * The fields are only ever written by Gson through reflection, so the unused warnings are
 * silenced.
 */
@SuppressWarnings("unused")
public class Data {

    @SerializedName("active")
    private String mActive;
    @SerializedName("birth_certificate_code")
    private Long mBirthCertificateCode;
    @SerializedName("confirm_document")
    private Long mConfirmDocument;
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("email_verified_at")
    private String mEmailVerifiedAt;
    @SerializedName("expire_date")
    private String mExpireDate;
    @SerializedName("family")
    private String mFamily;
    @SerializedName("id")
    private String mId;
    /**
     * The is_* flags map to Long, so the JSON must send them as numbers such as 0 or 1.
     * is_reseller is the one flag kept as a String.
     */
    @SerializedName("is_auto_approve_message")
    private Long mIsAutoApproveMessage;
    @SerializedName("is_bought_panel")
    private Long mIsBoughtPanel;
    @SerializedName("is_reseller")
    private String mIsReseller;
    @SerializedName("is_verify")
    private Long mIsVerify;
    @SerializedName("is_vip")
    private Long mIsVip;
    @SerializedName("mobile_number")
    private String mMobileNumber;
    @SerializedName("mobile_number_verified_at")
    private String mMobileNumberVerifiedAt;
    @SerializedName("name")
    private String mName;
    @SerializedName("national_code")
    private String mNationalCode;
    @SerializedName("old_password")
    private String mOldPassword;
    @SerializedName("old_user_id")
    private String mOldUserId;
    @SerializedName("parent_id")
    private Long mParentId;
    @SerializedName("phone_number")
    private String mPhoneNumber;
    @SerializedName("register_type")
    private String mRegisterType;
    @SerializedName("role_id")
    private Long mRoleId;
    @SerializedName("send_block")
    private Long mSendBlock;
    @SerializedName("send_sim")
    private Long mSendSim;
    @SerializedName("special_disc")
    private Long mSpecialDisc;
    @SerializedName("sync_acl")
    private Long mSyncAcl;
    @SerializedName("updated_at")
    private String mUpdatedAt;
    @SerializedName("user_name")
    private String mUserName;
    /**
     * The JSON keys begin with an underscore, and the fields keep that spelling after the m
     * prefix.
     */
    @SerializedName("_lft")
    private Long m_lft;
    @SerializedName("_rgt")
    private Long m_rgt;



    }
