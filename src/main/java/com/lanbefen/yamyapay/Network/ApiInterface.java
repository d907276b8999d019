/*
 * Describes the backend's HTTP API as a Retrofit interface: each abstract method gives one
 * request's verb, relative path and encoding, and names the type its reply is parsed into. A
 * Retrofit instance turns the interface into a client, and every method returns a Call that sends
 * nothing until it is executed or enqueued. A Call can run only once, so a retry needs clone().
 * Most methods send form-encoded fields. A few send a JSON body, URL query parameters or multipart
 * parts. The interface holds no state, so any ordering between calls is set by the screens that
 * use them.
 */
package com.lanbefen.yamyapay.Network;

import com.google.gson.JsonObject;
import com.lanbefen.yamyapay.Model.AEPSRegisterPojo;
import com.lanbefen.yamyapay.Model.AboutUsPojo;
import com.lanbefen.yamyapay.Model.AddMemberPojo;
import com.lanbefen.yamyapay.Model.AddPaytmPojo;
import com.lanbefen.yamyapay.Model.AddbankPojo;
import com.lanbefen.yamyapay.Model.AepsBankListPojo;
import com.lanbefen.yamyapay.Model.AepsReportResponse;
import com.lanbefen.yamyapay.Model.Aeps_state_List_Pojo;
import com.lanbefen.yamyapay.Model.AepsdataPojo;
import com.lanbefen.yamyapay.Model.AepskycPojo;
import com.lanbefen.yamyapay.Model.Aepsotpsend;
import com.lanbefen.yamyapay.Model.Aepsotpverify;
import com.lanbefen.yamyapay.Model.Aepsresend;
import com.lanbefen.yamyapay.Model.AepsstatuscheckPojo;
import com.lanbefen.yamyapay.Model.BankDetalePojo;
import com.lanbefen.yamyapay.Model.BankSuperPojo;
import com.lanbefen.yamyapay.Model.BankUpiPojo;
import com.lanbefen.yamyapay.Model.BillFatchPojonew;
import com.lanbefen.yamyapay.Model.BookComplentPojo;
import com.lanbefen.yamyapay.Model.ChangeTxnPinResponse;
import com.lanbefen.yamyapay.Model.ChangepasswordPojo;
import com.lanbefen.yamyapay.Model.CircleListPojo;
import com.lanbefen.yamyapay.Model.CommissionPojo;
import com.lanbefen.yamyapay.Model.ComplentlistPojo;
import com.lanbefen.yamyapay.Model.ContactPojo;
import com.lanbefen.yamyapay.Model.CreditrechargPojo;
import com.lanbefen.yamyapay.Model.DMTReportPojo;
import com.lanbefen.yamyapay.Model.DashBordPojo;
import com.lanbefen.yamyapay.Model.DeletBenficiaryPojo;
import com.lanbefen.yamyapay.Model.DeleteBank;
import com.lanbefen.yamyapay.Model.DeviceListResponse;
import com.lanbefen.yamyapay.Model.DmtOperatorPojo;
import com.lanbefen.yamyapay.Model.Document_List_Pojo;
import com.lanbefen.yamyapay.Model.ForgotPasswordPojo;
import com.lanbefen.yamyapay.Model.FundRequesPojo;
import com.lanbefen.yamyapay.Model.FundtransactionPojo;
import com.lanbefen.yamyapay.Model.GateWayTxnPojo;
import com.lanbefen.yamyapay.Model.GatewayPojo;
import com.lanbefen.yamyapay.Model.GetTwoWayAuthResponse;
import com.lanbefen.yamyapay.Model.InfoDthPojo;
import com.lanbefen.yamyapay.Model.LogInPojo;
import com.lanbefen.yamyapay.Model.MSResponse;
import com.lanbefen.yamyapay.Model.Mandatoryfields;
import com.lanbefen.yamyapay.Model.MicroAtmRequest;
import com.lanbefen.yamyapay.Model.MicroAtmRequestCheck;
import com.lanbefen.yamyapay.Model.MicroAtmlogin;
import com.lanbefen.yamyapay.Model.ModePojo;
import com.lanbefen.yamyapay.Model.OTPPojo;
import com.lanbefen.yamyapay.Model.OpretorFatchPojo;
import com.lanbefen.yamyapay.Model.OpretorsPojo;
import com.lanbefen.yamyapay.Model.OtpVerifyPojo;
import com.lanbefen.yamyapay.Model.PackageMarginPojo;
import com.lanbefen.yamyapay.Model.PaymentRequestPojo;
import com.lanbefen.yamyapay.Model.PojoMoneyTransHis;
import com.lanbefen.yamyapay.Model.PojoRemitterValidate;
import com.lanbefen.yamyapay.Model.PojoRoffer;
import com.lanbefen.yamyapay.Model.Pojo_Beneficiary_Bank_List;
import com.lanbefen.yamyapay.Model.Pojo_Dmt_Bank_List;
import com.lanbefen.yamyapay.Model.Pojo_Money_Transfer;
import com.lanbefen.yamyapay.Model.Pojo_NameBeneficiary;
import com.lanbefen.yamyapay.Model.Pojo_Register;
import com.lanbefen.yamyapay.Model.Pojo_Search_No;
import com.lanbefen.yamyapay.Model.QRCodePojo;
import com.lanbefen.yamyapay.Model.RechargPojo;
import com.lanbefen.yamyapay.Model.RechargReportPojo;
import com.lanbefen.yamyapay.Model.Rechargstatuspojo;
import com.lanbefen.yamyapay.Model.ResendPojo;
import com.lanbefen.yamyapay.Model.Role_Pojo;
import com.lanbefen.yamyapay.Model.SearchBydatePojo;
import com.lanbefen.yamyapay.Model.Service_Pojo;
import com.lanbefen.yamyapay.Model.SettleRequestPojo;
import com.lanbefen.yamyapay.Model.SettleTypePojo;
import com.lanbefen.yamyapay.Model.SettlementPojo;
import com.lanbefen.yamyapay.Model.SignupPojo;
import com.lanbefen.yamyapay.Model.Signup_menu_Pojo;
import com.lanbefen.yamyapay.Model.State_Pojo;
import com.lanbefen.yamyapay.Model.SupportPojo;
import com.lanbefen.yamyapay.Model.TransStatusPojo;
import com.lanbefen.yamyapay.Model.TransectionPojo;
import com.lanbefen.yamyapay.Model.UpdatePoJo;
import com.lanbefen.yamyapay.Model.UserListPojo;
import com.lanbefen.yamyapay.Model.UserProfilePojo;
import com.lanbefen.yamyapay.Model.UserdataDMPojo;
import com.lanbefen.yamyapay.Model.UserdataPojo;
import com.lanbefen.yamyapay.Model.UserpaymentrequestPojo;
import com.lanbefen.yamyapay.Model.WalletRequestUpdatePojo;
import com.lanbefen.yamyapay.Model.WalletTypePojo;
import com.lanbefen.yamyapay.Model.YourBankListPojo;
import com.lanbefen.yamyapay.Model.slider_pojo;
import com.lanbefen.yamyapay.models.BankDetailsResponse;
import com.lanbefen.yamyapay.models.MiniStatementReportResponse;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds its request from the annotations, not the method names, so two methods may hit
 * one path and differ only in fields or reply type. Retrofit writes each argument under its
 * annotation key, never under the Java parameter name.
 */
public interface ApiInterface {
    @FormUrlEncoded
    @POST("api/AppService/login")
    Call<LogInPojo> login(@Field("Name") String username,
                          @Field("Pass") String password,
                          @Field("IMEI") String imei,
                          @Field("Version") String versionname,
                          @Field("FireToken") String firetoken);

    /**
     * Paging uses two primitive ints, so both keys are always sent; page 2 of size 20 goes out as
     * PageNumber=2&PageSize=20. search_recharge_date_callback posts to the same RechargeReport
     * path but sends Startdate/Enddate instead of paging keys.
     */
    @FormUrlEncoded
    @POST("api/AppService/RechargeReport")
    Call<RechargReportPojo> search_recharge_callback(@Field("Tokenid") String tokenid,
                                                     @Field("MobileNo") String mobileno,
                                                     @Field("PageNumber") int pagenumber,
                                                     @Field("PageSize") int pagesize,
                                                     @Field("Version") String version);


    /**
     * Takes no arguments and sends no token. The path has no leading slash, so Retrofit resolves
     * it against the base URL the client was built with, keeping any path segments that base URL
     * ends in.
     */
    @GET("api/Mobile/GetServiceList")
    Call<Service_Pojo> ServiceList();

    /**
     * Sends a plain GET with no token or version, like ServiceList and signupmenu, and parses the
     * reply into Role_Pojo.
     */
    @GET("api/Mobile/GetRolesList")
    Call<Role_Pojo> rolesList();

    /**
     * Sends a plain GET with no parameters; the reply is mapped onto Signup_menu_Pojo.
     */
    @GET("api/Mobile/Menu")
    Call<Signup_menu_Pojo> signupmenu();

/**
 * Uses the same path and the same two form keys as opretorsdetaile1. The two differ only in how
 * the reply is read: this one lets the converter fill an OpretorsPojo.
 */
@FormUrlEncoded
@POST("api/AppService/GetOperatorList")
    Call<OpretorsPojo> opretorsdetaile(@Field("TokenID") String tokenid,
                                       @Field("OPTYPEID") String opetid);

    /**
     * Same request as opretorsdetaile, but the reply comes back as a raw Gson JsonObject that the
     * caller has to read key by key.
     */
    @FormUrlEncoded
    @POST("api/AppService/GetOperatorList")
    Call<JsonObject> opretorsdetaile1(@Field("TokenID") String tokenid,
                                       @Field("OPTYPEID") String opetid);

    /**
     * Sends the operator id under OPID along with the token and version. The reply is parsed into
     * Mandatoryfields.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/GetMandatoryFields")
    Call<Mandatoryfields> GetMandatoryFields(@Field("Tokenid") String tokenid,
                                             @Field("OPID") String opid,
                                             @Field("Version") String version);

/**
 * ServiceList is a list, so Retrofit repeats the ServiceList key once per element: ["1","4"]
 * becomes ServiceList=1&ServiceList=4. An empty or null list adds no ServiceList key at all.
 */
@FormUrlEncoded
@POST("api/Mobile/Registration")
    Call<OTPPojo> registrationrequest(@Field("MobileNo") String moblieno,
                                      @Field("EmailID") String emailid,
                                      @Field("Name") String name,
                                      @Field("Address") String address,
                                      @Field("Pincode") String pincode,
                                      @Field("ID") String id,
                                      @Field("MobileOTP") String mobileotp,
                                      @Field("Version") String version,
                                      @Field("AlterMobile") String alternatemobileno,
                                      @Field("State") String state,
                                      @Field("RollId") String rollid,
                                      @Field("ServiceList") ArrayList<String> servicelist);




    /**
     * Sends the typed OTP together with the device IMEI and version under the keys shown. The
     * reply is read as OtpVerifyPojo.
     */
    @FormUrlEncoded
    @POST("api/Mobile/OTPVerify")
    Call<OtpVerifyPojo> otpverify(@Field("MobileNo") String moblieno,
                          @Field("OTP") String otp,
                          @Field("IMEI") String imei,
                          @Field("Version") String version);


/**
 * Sends five contact fields and the version, with no token. registrationrequest repeats these same
 * five keys and adds MobileOTP, ID, State, RollId and ServiceList.
 */
@FormUrlEncoded
@POST("api/Mobile/RegisterOTPrequest")
    Call<SignupPojo> registerrequest(@Field("MobileNo") String moblieno,
                                     @Field("EmailID") String emailid,
                                     @Field("Name") String name,
                                     @Field("Address") String address,
                                     @Field("Pincode") String pincode,
                                     @Field("Version") String version);


/**
 * Sends only the token and version and returns BankSuperPojo. Like most token calls here it uses
 * the mixed-case key Tokenid, and the server receives key casing exactly as written.
 */
@FormUrlEncoded
@POST("api/Mobile/AdminParentDetail")
    Call<BankSuperPojo> AdminParentDetail(@Field("Tokenid") String tokenId,
                                          @Field("Version") String version );

/**
 * Sends the new member's password as a plain form field in the body. Key casing varies here
 * (Mobileno, roleid, ParentID), and Retrofit sends each key verbatim.
 */
@FormUrlEncoded
@POST("Api/Mobile/Addmember")
    Call<AddMemberPojo> adduserdata( @Field("Tokenid") String tokenid,
                                     @Field("Name") String first_name,
                                     @Field("Mobileno") String moblie,
                                     @Field("Email") String emailid,
                                     @Field("Password") String password,
                                     @Field("Version") String version,
                                     @Field("roleid") String roleid,
                                     @Field("ParentID") String parentid);

    /**
     * Sends a parameterless GET to the SilderList path, spelled exactly as written; the reply is
     * read as slider_pojo.
     */
    @GET("Api/mobile/SilderList")
    Call<slider_pojo> SilderList();

    /**
     * Same GET as circlelist1, but the reply is kept as a raw JsonObject instead of being mapped
     * to CircleListPojo.
     */
    @GET("api/AppService/CircleList")
    Call<JsonObject> circlelist2();

    /**
     * Typed twin of circlelist2 on the same path; the converter maps the reply onto
     * CircleListPojo.
     */
    @GET("api/AppService/CircleList")
    Call<CircleListPojo> circlelist1();




@POST("api/Service/AepsMCashDeposit")
    Call<JsonObject> AepsMCashDeposit(@Body JsonObject jsonObject);

    /**
     * Has the same JSON-in, JSON-out shape as AepsMCashDeposit; only the path differs, and the
     * caller's JsonObject decides the fields.
     */
    @POST("api/Service/AepsBalanceEnq")
    Call<JsonObject> AepsBalanceEnq(@Body JsonObject jsonObject);

    /**
     * Sends the caller-built JsonObject as the request body and returns the raw reply JSON;
     * nothing in the signature fixes which keys must be present.
     */
    @POST("api/Service/AepsWithdrawal")
    Call<JsonObject> AepsWithdrawal(@Body JsonObject jsonObject);

    /**
     * Has the same raw JSON request and reply shape as the other AEPS body calls, posted to the
     * AepsMAdhaarPay path.
     */
    @POST("api/Service/AepsMAdhaarPay")
    Call<JsonObject> Aepsadharpay(@Body JsonObject jsonObject);



    /**
     * Uses the same path and keys as Support_method; the only difference is that this one parses
     * the reply into ContactPojo.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/Support")
    Call<ContactPojo> contactdetail(@Field("Tokenid") String tokenid,
                                    @Field("Version") String version,
                                    @Field("TypeId") String  TypeId);

/**
 * Repeats contactdetail's request on the Support path, with the reply mapped to SupportPojo
 * instead, so a caller picks whichever model suits the screen.
 */
@FormUrlEncoded
@POST("Api/Mobile/Support")
    Call<SupportPojo> Support_method(@Field("Tokenid") String tokenid,
                                     @Field("Version") String version,
                                     @Field("TypeId") String  TypeId);


/**
 * The version key here is lowercase "version", unlike the "Version" most calls use. The two dates
 * are plain strings sent verbatim after URL encoding, so their format is whatever the caller
 * produces.
 */
@FormUrlEncoded
@POST("Api/Mobile/UserWalletDayBook")
    Call<FundtransactionPojo> UserWalletDayBook(@Field("Tokenid") String tokenId,
                                                @Field("version") String version,
                                                @Field("UserId") String UserId,
                                                @Field("formdate") String formdate,
                                                @Field("enddate") String enddate);

/**
 * All nine values are strings, including the account number and IFSC, so leading zeros survive
 * unchanged. A null argument drops its key from the body.
 */
@FormUrlEncoded
@POST("Api/Mobile/AddBank")
    Call<AddbankPojo> addbankdata( @Field("Tokenid") String tokenid,
                                   @Field("BankName") String bankName,
                                   @Field("Accountno") String accountnumber,
                                   @Field("IFSCCode") String ifsccode,
                                   @Field("HolderName") String holderName,
                                   @Field("Type") String  type,
                                   @Field("ID") String id,
                                   @Field("Version") String  version,
                                   @Field("BranchName") String branchName);

    /**
     * Sends the token and version only; the reply is read as YourBankListPojo.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/YourBankList")
    Call<YourBankListPojo> YourBankListdata(@Field("Tokenid") String tokenId,
                                            @Field("Version") String version);

/**
 * Sends the bank record id under the lowercase key "id" and the token under Tokenid. No version
 * field is included.
 */
@FormUrlEncoded
@POST("Api/Mobile/deletebank")
Call<DeleteBank> deletebankdata(@Field("Tokenid") String tokenId,
                                        @Field("id") String id);



/**
 * Sends only the mobile number and version, with no token or OTP, and reads the reply as
 * ResendPojo.
 */
@FormUrlEncoded
@POST("Api/Mobile/ResendOTP")
    Call<ResendPojo> resendrequest(@Field("MobileNo") String moblieno,

                                       @Field("Version") String version);

    /**
     * Shares the RechargeReport path with search_recharge_callback but replaces the paging ints
     * with string date bounds. The reply is parsed into SearchBydatePojo instead.
     */
    @FormUrlEncoded
    @POST("api/AppService/RechargeReport")
    Call<SearchBydatePojo> search_recharge_date_callback(@Field("Tokenid") String tokenid,
                                                         @Field("MobileNo") String mobileno,
                                                         @Field("Startdate") String startdate,
                                                         @Field("Enddate") String enddate,
                                                         @Field("Version") String version);




/**
 * Sends the record id under RecID and a free-text remark, which form encoding escapes, so spaces
 * and symbols reach the server intact.
 */
@FormUrlEncoded
@POST("Api/Mobile/BookComplain")
    Call<BookComplentPojo> complaint_callback(@Field("TokenID") String tokenId,
                                              @Field("RecID") String recId,
                                              @Field("Remark") String remark,
                                              @Field("Version") String version);

    /**
     * Paging ints are always sent. For example, pagenumber 1 and pagesize 10 produce
     * PageNumber=1&PageSize=10 next to the token and version.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/ComplainList")
    Call<ComplentlistPojo> complentlistdata(@Field("TokenID") String tokenId,
                                            @Field("PageNumber") int pagenumber,
                                            @Field("PageSize") int pagesize,
                                            @Field("Version") String version);


/**
 * The token key is spelled TokenId here, and the server sees that exact casing.
 */
@FormUrlEncoded
@POST("api/Mobile/DeviceList")
    Call<DeviceListResponse> deviceList(@Field("TokenId") String tokenId,
                                        @Field("Version") String version);


/**
 * All eleven values are strings, so the amount arrives exactly as the caller formatted it, for
 * example "10" or "10.00". The transaction Pin travels in the same form body as the other fields.
 */
@FormUrlEncoded
@POST("api/AppService/Recharge")
    Call<RechargPojo> recharg(@Field("TokenID") String tokenId,
                              @Field("devimei") String devimei,
                              @Field("devip") String devip,
                              @Field("amt") String amt,
                              @Field("mobno") String mobno,
                              @Field("opid") String opid,
                              @Field("opcode") String opcode,
                              @Field("crid") String crid,
                              @Field("crcode") String crcode,
                              @Field("reqid") String reqid,
                              @Field("Pin") String pin);

/**
 * Uses the lowercase key "tokenid" and sends the old and new PIN side by side in one form body.
 */
@FormUrlEncoded
@POST("api/Mobile/ChangePin")
    Call<ChangeTxnPinResponse> changePindata(@Field("tokenid") String tokenId,
                                             @Field("OldPin") String opin,
                                             @Field("NewPin") String npin,
                                             @Field("Version") String version);

/**
 * Carries the new password together with the OTP in one request and sends no token. The reply is
 * read as ForgotPasswordPojo.
 */
@FormUrlEncoded
@POST("api/App/webservice/ForgetPass")
    Call<ForgotPasswordPojo> forgetpasswordvalue(@Field("Mobileno") String Mobileno,
                                                 @Field("Password") String password,
                                                 @Field("Version") String version,
                                                 @Field("OTP") String otp);



    /**
     * Sends the old and new password under OldPassword and Password along with the token; the
     * reply is parsed into ChangepasswordPojo.
     */
    @FormUrlEncoded
    @POST("Api/App/webservice/ChangePass")
    Call<ChangepasswordPojo> changepassworddata(@Field("TokenID") String tokenId,
                                                @Field("OldPassword") String oldpassword,
                                                @Field("Password") String password,
                                                @Field("Version") String version);

    /**
     * Sends only the token and version, and reads the reply into Rechargstatuspojo.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/RechargeHitCount")
    Call<Rechargstatuspojo> recharge_status_pojo(  @Field("Tokenid") String tokenid,
                                                   @Field("Version") String version);

/**
 * Date keys are the lowercase formdate and enddate, and no version field is sent. UserId picks the
 * member whose day book is asked for.
 */
@FormUrlEncoded
@POST("Api/Mobile/MyUserDayBook")
    Call<UserdataDMPojo> MyUserDayBook(@Field("Tokenid") String tokenId,
                                         @Field("UserId") String userId,
                                         @Field("formdate") String fromdate,
                                         @Field("enddate") String enddate);

/**
 * Sends the token and version and returns UserListPojo.
 */
@FormUrlEncoded
    @POST("api/App/webservice/MEMBERLIST")
    Call<UserListPojo> userlistdata(@Field("Tokenid") String tokenId,
                                    @Field("Version") String version);

/**
 * Retrofit keys each argument by its annotation: the parameter named amnt goes out as Amount and
 * the one named ammount as Mode. Callers therefore have to pass values in annotation order.
 */
@FormUrlEncoded
    @POST("Api/Mobile/WalletRequest")
    Call<PaymentRequestPojo> wallet_reqSubmit_callback(@Field("Tokenid") String tokenId,
                                                       @Field("RequestTo") String to,
                                                       @Field("Amount")  String amnt,
                                                       @Field("Mode") String ammount,
                                                       @Field("Bankid") String bankid,
                                                       @Field("RefrenceNo") String refrenceno,
                                                       @Field("Version") String version,
                                                       @Field("Remark") String remark,
                                                       @Field("transferType") String transferType,
                                                       @Field("WalletType") String wallettype);


    /**
     * Sends date bounds under StartDate and EndDate, capitalised differently from the Startdate
     * and Enddate keys other reports use.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/FundRequestList")
    Call<FundRequesPojo> fund_list_callback(@Field("Tokenid") String tokenId,
                                                @Field("Version") String    version,
                                                @Field("StartDate") String startdate,
                                                @Field("EndDate") String enddate);


/**
 * The token key is spelled TokenID here, while search_callback on the same MobileDMT prefix uses
 * Tokenid; each is sent exactly as written.
 */
@FormUrlEncoded
    @POST("MobileDMT/RegisterDMT")
    Call<Pojo_Register> register_callback(@Field("TokenID") String TokenID,
                                          @Field("MobileNo") String MobileNo,
                                          @Field("Name") String Name,
                                          @Field("LastName") String LastName,
                                          @Field("PinCode") String PinCode);


/**
 * Sends just the token and mobile number, under Tokenid and Mobileno, and reads the reply into
 * Pojo_Search_No.
 */
@FormUrlEncoded
@POST("MobileDMT/LoginDMT")
Call<Pojo_Search_No> search_callback( @Field("Tokenid") String TokenID,
                                      @Field("Mobileno") String MobileNo);


    /**
     * Sends a parameterless GET and maps the reply onto State_Pojo.
     */
    @GET("api/Mobile/GetStatesList")
    Call<State_Pojo> StateList();

    /**
     * Sends a parameterless GET on the Service prefix and maps the reply onto
     * Aeps_state_List_Pojo.
     */
    @GET("api/Service/GetAEPSStatesList")
    Call<Aeps_state_List_Pojo> AepsStateList();
    /**
     * Uses the same reply type as BankListForAdharPay, so both lists can feed one adapter,
     * although they come from different paths.
     */
    @GET("api/Service/BankList")
    Call<AepsBankListPojo> BankLists();

    /**
     * Has the same shape as BankLists, with the reply read into AepsBankListPojo, but on its own
     * path.
     */
    @GET("api/Service/BankListForAdharPay")
    Call<AepsBankListPojo> BankListForAdharPay();



/**
 * Sends only merchantTranId, with no token or version, and parses the status into
 * AepsstatuscheckPojo.
 */
@FormUrlEncoded
@POST("api/Service/AepsMStatusCheck")
    Call<AepsstatuscheckPojo> AepsMStatusCheck(@Field("merchantTranId") String merchantTranId);

    /**
     * Posts a caller-built JsonObject as the raw body and hands back the raw JSON reply, like the
     * other AEPS body calls.
     */
    @POST("api/Service/AppBioEkyc")
    Call<JsonObject> AppBiokyc(@Body JsonObject jsonObject);


/**
 * Sends only the account number, with no token, and reads the reply into BankDetailsResponse from
 * the models package.
 */
@FormUrlEncoded
@POST("api/AppService/getbankdetails")
    Call<BankDetailsResponse> accountDetails(@Field("AccountNo") String accountnumber);


    /**
     * Sends the token and version under Tokenid and Version; the reply is read as AepskycPojo.
     */
    @FormUrlEncoded
    @POST("api/App/webservice/AEPSKYCStatus")
    Call<AepskycPojo> aepskyc(@Field("Tokenid") String token,
                              @Field("Version") String version);

    /**
     * Latitude and Longitude are boxed Doubles, so a null drops the key. Otherwise the default
     * string conversion uses Double.toString: 12.5 becomes "12.5" and 0.0001 becomes "1.0E-4".
     */
    @FormUrlEncoded
    @POST("App/webservice/AepsRegistration")
    Call<AEPSRegisterPojo> aepsregisterrequest(@Field("Tokenid") String token,
                                               @Field("MerchantName") String merchantName,
                                               @Field("MerchantPhoneNumber") String merchantPhoneNumber,
                                               @Field("MerchantPinCode") String merchantPinCode,
                                               @Field("MerchantCityName") String merchantCityName,
                                               @Field("MerchantAddress") String merchantAddress,
                                               @Field("MerchantState") String merchantState,
                                               @Field("PanCardNo") String panCardNo,
                                               @Field("AadhaarNumber") String aadhaarNumber,
                                               @Field("Latitude") Double latitude,
                                               @Field("Longitude") Double longitude,
                                               @Field("Version") String version);

/**
 * The lowercase latitude and longitude keys differ from those in aepsregisterrequest. A null
 * Double omits its key, and the serial number is sent under matmSerialNumber.
 */
@FormUrlEncoded
@POST("App/webservice/AepsSendOtp")
    Call<Aepsotpsend> otpsend( @Field("TokenId") String token,
                               @Field("Version") String version,
                               @Field("latitude") Double Lat,
                               @Field("longitude") Double Long,
                               @Field("matmSerialNumber") String serialno);

/**
 * The serial number is sent again under matmSerialNumber next to the OTP, so the caller needs the
 * same serial it gave otpsend.
 */
@FormUrlEncoded
@POST("App/webservice/AepsOtpVerfy")
    Call<Aepsotpverify> aepsotpverify( @Field("TokenId") String token,
                                       @Field("otp") String otpno,
                                       @Field("matmSerialNumber") String matmserialnumber,
                                       @Field("Version") String version);

    /**
     * Sends the token, serial number and version only. The reply is read as Aepsresend.
     */
    @FormUrlEncoded
    @POST("App/webservice/AepsReSend")
    Call<Aepsresend> aepsresendotp( @Field("TokenId") String token,
                                    @Field("matmSerialNumber") String matmserialnumber,
                                    @Field("Version") String version);

    /**
     * Sends only mid and orderId, and returns raw JSON. Its path uses a different prefix from
     * every other call here.
     */
    @FormUrlEncoded
    @POST("api/v1/initiateTransaction")
    Call<JsonObject> initiateTrans(@Field("mid") String mid,
                                      @Field("orderId") String orderId

                    );
    /**
     * Every key here is upper case, and the server receives them exactly as written. The amount is
     * a string, sent as formatted.
     */
    @FormUrlEncoded
    @POST("api/Mobile/InitiatGateWayTrasaction")
    Call<GatewayPojo> gatewaytransaction( @Field("TOKENID") String token,
                                          @Field("GATEWAYNAMETYPEID") String gateway,
                                          @Field("TYPEID")String tyadpeid,
                                          @Field("AMOUNT") String tamount,
                                          @Field("VERSION")String tversion);

    /**
     * The amount goes out under the key "Amaount" exactly as spelled, together with the wallet id.
     * The reply is parsed into QRCodePojo.
     */
    @FormUrlEncoded
    @POST("api/Mobile/GetQR")
    Call<QRCodePojo> qrcode( @Field("TokenId") String token,
                             @Field("Amaount") String amount,
                             @Field("WalletId") String walletid,
                             @Field("Version") String version);
    /**
     * The UPI id and note are free text, escaped by form encoding, and sent with the amount and
     * wallet id.
     */
    @FormUrlEncoded
    @POST("api/Mobile/UPIPayCreation")
    Call<BankUpiPojo> bankupi( @Field("Tokenid") String tokenid,
                             @Field("Amount") String amount,
                             @Field("UpiId") String upiId,
                             @Field("Note") String note,
                             @Field("WalletId") String walletid,
                             @Field("Version") String version);


/**
 * Sends only the token, with no version, and parses the reply into AboutUsPojo.
 */
@FormUrlEncoded
@POST("Api/Mobile/Aboutus")
    Call<AboutUsPojo> aboutusdetail(@Field("Tokenid") String tokeid);

    /**
     * Sends a single Message field, with no token, and reads the reply as AddPaytmPojo.
     */
    @FormUrlEncoded
    @POST("api/Mobile/GatwayResponse")
    Call<AddPaytmPojo> gatewayResponse(@Field("Message") String message);


/**
 * Combines date bounds, a status filter and always-present paging ints. For example, page 1 of
 * size 25 sends PageNumber=1&PageSize=25 beside StatusId.
 */
@FormUrlEncoded
@POST("api/Mobile/GatewayTxnReport")
    Call<GateWayTxnPojo> gatewaytxnResponse( @Field("Tokenid") String token,
                                             @Field("StartDate") String fromdate,
                                             @Field("EndDate") String todate,
                                             @Field("StatusId") String statusid,
                                             @Field("PageNumber") int pagenumber,
                                             @Field("PageSize") int pagesize,
                                             @Field("VERSION")String tversion);

    /**
     * Sends the app token under AppToken and the password in the form body; the reply is read as
     * MicroAtmlogin.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/MicroLogin")
    Call<MicroAtmlogin> microatmlogin( @Field("AppToken") String apptoken,
                                       @Field("Password") String password,
                                       @Field("Version") String version);
/**
 * A GET whose values all go into the URL query string, URL-encoded. A null skips its key, and the
 * Doubles follow Double.toString. The parameter named password is sent under MobileNo.
 */
@GET("Api/Service/MicroAtm")
    Call<MicroAtmRequest>  microatm(@Query("ApiToken") String apptoken,
                                    @Query("MobileNo") String password,
                                    @Query("Remark") String remark,
                                    @Query("TxnType") String txnType,
                                    @Query("Amount") String amount,
                                    @Query("MerchantTransactionId") String transationid,
                                    @Query("DeviceImei") String imei,
                                    @Query("Lat") Double lat,
                                    @Query("Longitude") Double longitude,
                                    @Query("RetId") String retid);


    /**
     * STATUS is a boxed Boolean written as "true" or "false". The two Doubles follow
     * Double.toString, and any null argument drops its key from the body.
     */
    @FormUrlEncoded

    @POST("Api/Service/MATStatusCheck")
    Call<MicroAtmRequestCheck>  microatmcheck(@Field("ORDERID") String orderId,
                                              @Field("Amount") String amount,
                                              @Field("TerminalId") String terminalid,
                                              @Field("TransactionAmount") Double transamount,
                                              @Field("BalanceAmount") Double blaamount,
                                              @Field("OperatorTxnId") String oprid,
                                              @Field("ERRORCODE") String errorcode,
                                              @Field("BankName") String bankName,
                                              @Field("DATA") String data,
                                              @Field("Message") String msg,
                                              @Field("STATUS") Boolean status,
                                              @Field("IP") String ip);

   /**
    * The single look value is appended as ?look=... and is left out entirely if null.
    */
   @GET("Api/Service/Lookup")
    Call<OpretorFatchPojo> geopretors(  @Query("look") String look);

    @POST("api/AppService/BillFetch")
    @FormUrlEncoded
    Call<BillFatchPojonew> billfetchnew(@Field("TokenID") String apptoken,
                                        @Field("num") String mobileno,
                                        @Field("acno") String accountno,
                                        @Field("acoth") String acc,
                                        @Field("op") String operatorid,
                                        @Field("amt") String amount,
                                        @Field("rq") String requesttime);



     /**
      * Uses the same seven keys as billfetchnew, but the reply is read as RechargPojo, the type
      * recharg also returns.
      */
     @FormUrlEncoded
     @POST("api/AppService/BillPay")
    Call<RechargPojo> billpayment (  @Field("TokenID") String tokenid,
                                     @Field("num") String num,
                                     @Field("acno") String acno,
                                     @Field("acoth") String acoth,
                                     @Field("op") String op,
                                     @Field("amt") String amt,
                                     @Field("rq") String trasationid);

     /**
      * Sends the DTH number under dthnumber with the operator id, and reads the reply into
      * InfoDthPojo.
      */
     @FormUrlEncoded
     @POST("api/Service/GetDthDetail")
    Call<InfoDthPojo>  infodata( @Field("TokenID") String token,
                                 @Field("dthnumber")String mobileno,
                                 @Field("opid") String opid);






    //==========================================  UPDATE ITEM =================================================


    @Multipart
    @POST("App/webservice/DocumentUpload")
    Call<UpdatePoJo>   updateitem( @Part("Tokenid") RequestBody  Tokenid,
                                   @Part("Doctype") RequestBody Doctype,
                                   @Part("DocNo") RequestBody   DocNo,

                                    @Part MultipartBody.Part photo_1,
                                   @Part MultipartBody.Part imageview1 ,

                                   @Part("PanNo") RequestBody   PanNo,
                                   @Part MultipartBody.Part imageview3 ,

                                   @Part("Gstno") RequestBody   Gstno,
                                   @Part MultipartBody.Part imageview4 ,

                                   @Part("DocTypeId") RequestBody   DocTypeId,
                                  @Part MultipartBody.Part imageview5 ,

                                   @Part("Latitude") RequestBody Latitude,
                                   @Part("Longitude") RequestBody Longitude,
                                   @Part("Tan") RequestBody Tan,
                                   @Part("AepsState") RequestBody AepsState,
                                   @Part("IsAEPSuser") RequestBody IsAEPSuser,
                                   @Part("CompanyMarketingName") RequestBody CompanyMarketingName,
                                   @Part("companyLegalName") RequestBody companyLegalName,
                                   @Part("Version") RequestBody Version

                                 );




    /**
     * Sends a parameterless GET and maps the reply onto Document_List_Pojo.
     */
    @GET("api/Mobile/KYCDocumentList")
    Call<Document_List_Pojo>   DocumentList();




//================================================================================ BANK DETAILE =================================================================

    @GET("MobileDMT/BankList")
    Call<Pojo_Beneficiary_Bank_List>  BankList();


    /**
     * Sends a parameterless GET on the MobileDMT prefix and parses the reply into
     * Pojo_Dmt_Bank_List.
     */
    @GET("MobileDMT/BankList2")
    Call<Pojo_Dmt_Bank_List> BankList2();



    /**
     * Takes a JSON body like the other AEPS calls but parses the reply into MSResponse instead of
     * a raw JsonObject.
     */
    @POST("api/Service/AepsMinistatement")
    Call<MSResponse> getMiniStatement(@Body JsonObject jsonObject);


    /**
     * Uses the same path and keys as balance. The second parameter is named TokenID, but Retrofit
     * sends its value under the Version key.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/Balance")
    Call<JsonObject>makehttprequest(@Field("TokenID") String tokenid,
                                    @Field("Version") String TokenID);






    /**
     * Sends the token and version and parses the reply into ModePojo.
     */
    @FormUrlEncoded
    @POST("api/App/webservice/transferType")
    Call<ModePojo>  modedata( @Field("Tokenid") String Tokenid,
                              @Field("Version") String Version);


    /**
     * Returns Pojo_Search_No, the same type search_callback and beneOTPVerfy return. The parameter
     * named BeneMobileNoName is sent under BeneMobileNo.
     */
    @FormUrlEncoded
    @POST("MobileDMT/AddBeneficary")
    Call<Pojo_Search_No>add_Beneficiary(@Field("TokenID") String TokenID,
                                             @Field("BankName") String BankName,
                                             @Field("BeneMobileNo") String BeneMobileNoName,
                                             @Field("MobileNo") String MobileNo,
                                             @Field("BeneName") String BeneName,
                                             @Field("AccountNo") String AccountNo,
                                             @Field("RemitterID") String RemitterID,
                                             @Field("IFSC") String IFSC,
                                             @Field("Version") String Version);



    /**
     * Sends the beneficiary's details plus the Pin and BCID in one form body, and reads the result
     * into Pojo_NameBeneficiary.
     */
    @FormUrlEncoded
    @POST("MobileDMT/VerfyBene")
    Call<Pojo_NameBeneficiary> VerfyBene(@Field("Tokenid") String Tokenid,
                                         @Field("BankName") String BankName,
                                         @Field("BeneMobileNo") String BeneMobileNo,
                                         @Field("MobileNo") String MobileNo,
                                         @Field("BeneName") String BeneName,
                                         @Field("AccountNo") String AccountNo,
                                         @Field("Amount") String Amount,
                                         @Field("MediumId") String MediumId,
                                         @Field("IFSC") String IFSC,
                                         @Field("RemitterID") String RemitterID,
                                         @Field("Pin") String Pin,
                                         @Field("BCID") String BCID);






    /**
     * Unlike VerfyBene, this sends Mode and BankID and leaves out Amount, RemitterID and BCID.
     * Both share the Pojo_NameBeneficiary reply.
     */
    @FormUrlEncoded
    @POST("MobileDMT/VerfyBene2")
    Call<Pojo_NameBeneficiary> VerfyBene2(@Field("Tokenid") String Tokenid,
                                          @Field("BankName") String BankName,
                                          @Field("BeneMobileNo") String BeneMobileNo,
                                          @Field("MobileNo") String MobileNo,
                                          @Field("BeneName") String BeneName,
                                          @Field("AccountNo") String AccountNo,
                                          @Field("MediumId") String MediumId,
                                          @Field("IFSC") String IFSC,
                                          @Field("Mode") String Mode,
                                          @Field("Pin") String Pin,
                                          @Field("BankID") String BankID);




    /**
     * Sends BCID, RemitterID, the OTP and a Type value. The reply is parsed into Pojo_Search_No.
     */
    @FormUrlEncoded
    @POST("MobileDMT/BeneOTPVerfy")
    Call<Pojo_Search_No> beneOTPVerfy(@Field("TokenID") String TokenID,
                                           @Field("BCID") String BCID,
                                           @Field("RemitterID") String RemitterID,
                                           @Field("OTP") String OTP,
                                           @Field("Type") String Type,
                                           @Field("Version") String Version);


    /**
     * Parameter names do not follow the keys, so callers must pass values by position: Tokenid,
     * BankName, BeneMobileNo, BeneName, AccountNo, Amount, MediumId, IFSC, RemitterID, BCID, MODE,
     * Pin, MobileNo.
     */
    @FormUrlEncoded
    @POST("MobileDMT/BeneAmount")
    Call<Pojo_Money_Transfer> moneyTransfer(@Field("Tokenid") String Tokenid,
                                            @Field("BankName") String BankID,
                                            @Field("BeneMobileNo") String BankName,
                                            @Field("BeneName") String AccountNo,
                                            @Field("AccountNo") String AccountName,
                                            @Field("Amount") String BankDetail,
                                            @Field("MediumId") String MediumId,
                                            @Field("IFSC") String IFSC,
                                            @Field("RemitterID") String RemitterID,
                                            @Field("BCID") String Amount,
                                            @Field("MODE") String BeneficiaryBankName,
                                            @Field("Pin") String BeneMobileNo,
                                            @Field("MobileNo") String MobileNo);


    /**
     * Positional order here differs from moneyTransfer: Tokenid, MobileNo, BeneName, BeneMobileNo,
     * AccountNo, IFSC, Amount, MODE, MediumId, BankID, BankName, Pin. The parameter names do not
     * match these keys.
     */
    @FormUrlEncoded
    @POST("MobileDMT/BeneAmount2")
    Call<Pojo_Money_Transfer> moneyTransfer2(@Field("Tokenid") String Tokenid,
                                             @Field("MobileNo") String BankID,
                                             @Field("BeneName") String BankName,
                                             @Field("BeneMobileNo") String AccountNo,
                                             @Field("AccountNo") String AccountName,
                                             @Field("IFSC") String BankDetail,
                                             @Field("Amount") String Amount,
                                             @Field("MODE") String BeneficiaryBankName,
                                             @Field("MediumId") String MediumId,
                                             @Field("BankID") String BeneMobileNo,
                                             @Field("BankName") String BeneMobileNoName,
                                             @Field("Pin") String pin);

    /**
     * Sends the OTP with RemitterID, Type and AccountNo, and parses the reply into
     * PojoRemitterValidate.
     */
    @FormUrlEncoded
    @POST("MobileDMT/RegistrationOtp")
    Call<PojoRemitterValidate> otpvalidate(@Field("TokenID") String TokenID,
                                           @Field("MobileNo") String MobileNo,
                                           @Field("RemitterID") String RemitterID,
                                           @Field("OTP") String OTP,
                                           @Field("Type") String Type,
                                           @Field("AccountNo") String AccountNo);


    /**
     * Sends BCID, Type and RemitterID; the reply is read into DeletBenficiaryPojo.
     */
    @FormUrlEncoded
    @POST("MobileDMT/BeneDeleteRequest")
    Call<DeletBenficiaryPojo> delete_verify_Otp(@Field("TokenID") String TokenID,
                                                @Field("BCID") String BCID,
                                                @Field("Type") String Type,
                                                @Field("RemitterID") String RemitterID);


    /**
     * Sends the OTP with Mobileno, BCID and RemitterID. It shares PojoRemitterValidate with
     * otpvalidate, so one handler can read both replies.
     */
    @FormUrlEncoded
    @POST("MobileDMT/BeneDeleteOTPVerfy")
    Call<PojoRemitterValidate> BeneDeleteOTPVerfy(@Field("Tokenid") String TokenID,
                                                  @Field("Mobileno") String Mobileno,
                                                  @Field("BCID") String BCID,
                                                  @Field("RemitterID") String RemitterID,
                                                  @Field("OTP") String OTP);


    /**
     * Reuses the Pojo_Money_Transfer reply type from the MobileDMT transfers, though it posts to
     * the Service prefix with its own keys.
     */
    @FormUrlEncoded
    @POST("api/Service/ExpressRequest")
    Call<Pojo_Money_Transfer> aepsExpressTransfer(@Field("TokenId") String tokenid,
                                                  @Field("Version") String Version,
                                                  @Field("Name") String name,
                                                  @Field("AccountNo") String accountno,
                                                  @Field("IfscCode") String ifsccode,
                                                  @Field("Amount") String amount,
                                                  @Field("PaymentRemark") String paymentremark);


    /**
     * Sends only the token and version, and reads the reply into PojoMoneyTransHis.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/DMTReport")
    Call<PojoMoneyTransHis> money_transaction_history_callback(@Field("Tokenid") String Tokenid,
                                                               @Field("Version") String version);



    /**
     * Sends a single date under the lowercase key formdate with no end date. The reply is read
     * into UserdataPojo.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/UserDayBook")
    Call<UserdataPojo>  userdaybook(@Field("Tokenid") String tokenid,
                                    @Field("formdate") String fromdate,
                                    @Field("Version") String version);



    /**
     * Sends the wallet request id with a Status string chosen by the caller; the reply is parsed
     * into WalletRequestUpdatePojo.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/WalletRequestUpdate")
    Call<WalletRequestUpdatePojo> walletrequsetupdate( @Field("Tokenid") String tokenId,
                                                       @Field("WalletReqID") String walletreqid,
                                                       @Field("Status") String status,
                                                       @Field("Version") String version);




    /**
     * Uses the lowercase "version" key together with StartDate and EndDate, and parses the reply
     * into UserpaymentrequestPojo.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/WalletRequestTOme")
    Call<UserpaymentrequestPojo> userpaymentrequset (@Field("Tokenid") String Tokenid,
                                                     @Field("version") String version,
                                                     @Field("UserID") String UserID,
                                                     @Field("StartDate") String fromdate,
                                                     @Field("EndDate")  String todate);

   /**
    * Retrofit keeps the double slash in the path as written. The date keys here are FormDate and
    * ToDate.
    */
   @FormUrlEncoded
    @POST("Api//Mobile/DashboardHome")
    Call<DashBordPojo> dashbourdhome(@Field("Tokenid") String tokenID,
                                     @Field("FormDate") String fromdate,
                                     @Field("ToDate")  String todate,
                                     @Field("Version") String version);




    /**
     * Sends the amount, a TYPE value and an SMS flag, all as strings. A null argument drops its
     * key from the body.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/Wallet")
    Call<CreditrechargPojo> creditreportrequest(@Field("Tokenid") String Tokenid,
                                           @Field("UserID") String UserID,
                                           @Field("Amount") String Amount,
                                           @Field("TYPE") String TYPE,
                                           @Field("Version") String version,
                                           @Field("SMS") String sms,
                                           @Field("WalletType") String walletType,
                                           @Field("Remark") String Remark);


    /**
     * Sends the token and version; the reply is parsed into UserProfilePojo.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/Profile")
    Call<UserProfilePojo> userprofiledata(@Field("Tokenid") String Tokenid,
                                          @Field("Version") String version);



    /**
     * Sends PackId with the token and version, and reads the reply into PackageMarginPojo.
     */
    @FormUrlEncoded
    @POST("api/Mobile/PackageMargin")
    Call<PackageMarginPojo> getpackage(@Field("Tokenid") String Tokenid,
                                       @Field("PackId") String packId,
                                       @Field("Version") String version);


    /**
     * Sends the token under TokenID and the version; the reply is parsed into CommissionPojo.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/Commission")
    Call<CommissionPojo> commisiondeata(@Field("TokenID") String Tokenid,
                                        @Field("Version") String version);



    /**
     * Sends a Userid so the bank details asked for can belong to another user, and reads the reply
     * into BankDetalePojo.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/BankDetails")
    Call<BankDetalePojo> bankdetailedata(@Field("Tokenid") String Tokenid,
                                         @Field("Userid") String Userid,
                                         @Field("Version") String version);







    /**
     * Pages by ints only, with no date bounds, so page 3 of size 50 sends just
     * PageNumber=3&PageSize=50 beside the token and version.
     */
    @FormUrlEncoded
    @POST("Api/AppService/BillTransactionReport")
    Call<TransectionPojo> BillTransactionReport(@Field("Tokenid") String Tokenid,
                                                @Field("Version") String version,
                                                @Field("PageNumber") int pagenumber,
                                                @Field("PageSize") int pagesize);



    /**
     * This RechargeReport path sits under App/webservice, unlike the AppService one. It sends
     * dates, a mobile filter and paging together.
     */
    @FormUrlEncoded
    @POST("Api/App/webservice/RechargeReport")
    Call<RechargReportPojo> rechargreportdata(@Field("Tokenid") String Tokenid,
                                              @Field("Startdate") String startdate,
                                              @Field("Enddate") String enddate,
                                              @Field("MobileNo") String mobileno,
                                              @Field("PageNumber") int pagenumber,
                                              @Field("PageSize") int pagesize,
                                              @Field("Version") String version);



    /**
     * Returns TransectionPojo, the same type as aepsdata, transectiondata and
     * BillTransactionReport, so one list handler can read all four.
     */
    @FormUrlEncoded
    @POST("api/Mobile/DMTTxnReport")
    Call<TransectionPojo> dmtdata(@Field("Tokenid") String Tokenid,
                          @Field("Version") String version,
                          @Field("Userid") String Userid,
                          @Field("Startdate") String startdate,
                          @Field("Enddate") String enddate,
                          @Field("PageNumber") int pagenumber,
                          @Field("PageSize") int pagesize);


    /**
     * Filters by status and mobile number within the date bounds. The reply is read into
     * DMTReportPojo.
     */
    @FormUrlEncoded
    @POST("api/Mobile/DMTReport")
    Call<DMTReportPojo> DMTReport(    @Field("Tokenid") String Tokenid,
                                      @Field("Startdate") String startdate,
                                      @Field("Enddate") String enddate,
                                      @Field("status") String status,
                                      @Field("Version") String version,
                                      @Field("MobileNo") String mobileno);



/**
 * Sends the token and version; the reply is parsed into DmtOperatorPojo.
 */
@FormUrlEncoded
@POST("Api/Mobile/DMTOPERATORSERICE")
    Call<DmtOperatorPojo> DMT_OPERATOR (@Field("Tokenid") String Tokenid,
                                    @Field("Version") String version);



/**
 * Sends exactly the same keys as dmtdata on a different path, with the same TransectionPojo reply.
 */
@FormUrlEncoded
@POST("api/Mobile/AEPSTxnReport")
    Call<TransectionPojo> aepsdata(@Field("Tokenid") String Tokenid,
                              @Field("Version") String version,
                              @Field("Userid") String Userid,
                              @Field("Startdate") String startdate,
                              @Field("Enddate") String enddate,
                              @Field("PageNumber") int pagenumber,
                              @Field("PageSize") int pagesize);


/**
 * Sends a single date under formdate, the same pattern as userdaybook. The reply is read into
 * AepsdataPojo.
 */
@FormUrlEncoded
@POST("api/Mobile/AEPSDayBook")
    Call<AepsdataPojo> aepsdaybook(@Field("Tokenid") String Tokenid,
                                        @Field("formdate") String startdate,
                                        @Field("Version") String version);




    /**
     * Uses StartDate and EndDate with capital D, and sends paging as always-present ints.
     */
    @FormUrlEncoded
    @POST("api/Mobile/AEPSReport")
    Call<AepsReportResponse> aepsReport(@Field("Tokenid") String Tokenid,
                                        @Field("Version") String version,
                                        @Field("PageNumber") int pagenumber,
                                        @Field("PageSize") int pagesize,
                                        @Field("Userid") String Userid,
                                        @Field("StartDate") String startdate,
                                        @Field("EndDate") String enddate);



    /**
     * Sends the token and version, and maps the list of settle types onto SettleTypePojo.
     */
    @FormUrlEncoded
    @POST("api/Service/GetSettleTypeList")
     Call<SettleTypePojo> settle(@Field("Tokenid") String Tokenid,
                             @Field("Version") String version);




    /**
     * Sends the token and version, and maps the wallet list onto WalletTypePojo.
     */
    @FormUrlEncoded
    @POST("api/Service/GetWalletList")
    Call<WalletTypePojo> walletlist(@Field("Tokenid") String Tokenid,
                                    @Field("Version") String version);




     /**
      * The parameters named FromDate and Todate go out under Startdate and Enddate. Paging ints
      * are always included.
      */
     @FormUrlEncoded
     @POST("api/Service/SettlementReport")
    Call<SettlementPojo> settledata(@Field("Tokenid") String Tokenid,
                                   @Field("Version") String version,
                                   @Field("Startdate") String FromDate,
                                   @Field("Enddate") String Todate,
                                   @Field("PageNumber") int pagenumber,
                                   @Field("PageSize") int pagesize);


    /**
     * The amount, ids and payment date are all strings sent verbatim. Their values would typically
     * come from settle and walletlist.
     */
    @FormUrlEncoded
    @POST("api/Service/SettlementRequest")
     Call<SettleRequestPojo> settlereqlist(@Field("Tokenid") String Tokenid,
                                            @Field("Version") String version,
                                            @Field("Amount") String Amount,
                                            @Field("BankAccountId") String BankAccountId,
                                            @Field("SettleTypeId") String SettleTypeId,
                                           @Field("WalletTypeId") String WalletTypeId,
                                           @Field("PaymentRemark") String PaymentRemark,
                                           @Field("PaymentDate") String PaymentDate);




    /**
     * Same request as makehttprequest, posting TokenID and Version to the Balance path, with the
     * reply kept as raw JSON.
     */
    @FormUrlEncoded
    @POST("Api/Mobile/Balance")
    Call<JsonObject>  balance(@Field("TokenID") String TokenID,
                               @Field("Version") String Version);




    /**
     * Uses the same TransectionPojo reply as dmtdata and aepsdata but posts to App/webservice with
     * StartDate and EndDate keys.
     */
    @FormUrlEncoded
    @POST("Api/App/webservice/TransactionReport")
    Call<TransectionPojo> transectiondata(@Field("Tokenid") String Tokenid,
                                          @Field("Version") String version,
                                          @Field("PageNumber") int pagenumber,
                                          @Field("PageSize") int pagesize,
                                          @Field("Userid") String userid,
                                          @Field("StartDate") String fromdate,
                                          @Field("EndDate") String todate);



     /**
      * Sends the app token under AppToken, the same key microatmlogin uses, along with both
      * merchantTranId and RecId.
      */
     @FormUrlEncoded
     @POST("api/Mobile/TransactionStatusCheckCall")
     Call<TransStatusPojo> transcheck(@Field("AppToken") String AppToken,
                                      @Field("merchantTranId") String merchantTranId,
                                      @Field("RecId") String RecId,
                                      @Field("Version") String Version);


    /**
     * Paging ints are always present, and the lowercase "version" key is sent last.
     */
    @FormUrlEncoded
    @POST("Api/App/webservice/MinistatementRechargeReport")
    Call<MiniStatementReportResponse> miniStatementReport(@Field("Tokenid") String Tokenid,
                                                          @Field("PageNumber") int pagenumber,
                                                          @Field("PageSize") int pagesize,
                                                          @Field("version") String version);

    /**
     * Uses the same path, keys and reply type as getOffer, so either method produces an identical
     * request.
     */
    @FormUrlEncoded
    @POST("Api/Service/GetRechargeOffers")
    Call<PojoRoffer> browserplan(@Field("TokenID") String TokenID,
                                 @Field("mobile") String mobile);

    /**
     * Sends a request identical to browserplan, posting TokenID and mobile to GetRechargeOffers.
     */
    @FormUrlEncoded
    @POST("Api/Service/GetRechargeOffers")
    Call<PojoRoffer> getOffer(@Field("TokenID") String TokenID,
                                 @Field("mobile") String mobile);


    /**
     * Sends only the token, and parses the reply into GetTwoWayAuthResponse.
     */
    @FormUrlEncoded
    @POST("api/Service/GetTwowayAuth")
    Call<GetTwoWayAuthResponse> getTwowayAuth(@Field("Tokenid") String Tokenid);


}
