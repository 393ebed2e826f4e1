package com.torlania.java.repository.network;

import app.course.ui.FeedbackRequest;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.course.ModelCourseNew;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponse;
import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.getstarted.ModelLanguageSimilarResponse;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.models.language.ModelOnlyLanguageResponse;
import com.torlania.java.models.language.ModelProgramResponse;
import com.torlania.java.models.pro.billing.SpecialTriggerDiscount;
import com.torlania.java.models.progresssync.SyncProgressRequest;
import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.settings.ModelNeedHelp;
import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.ModelEmailSignUp;
import com.torlania.java.models.signup.LoginSyncResponse;
import com.torlania.java.models.signup.ModelRecoverCode;
import com.torlania.java.models.signup.ModelSocialLogin;
import com.torlania.java.models.signup.UpdateContactRequest;
import com.torlania.java.models.signup.VerifyOtpRequest;

import intro.TopCourse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The backend's REST API (Retrofit). Paths are relative to the base URL; bodies and answers are
 * JSON in the shapes of the models. Answers that carry a {@code message} say "SUCCESS" when the
 * request did its work; failures use the same shape with another message and a {@code reason}
 * (with HTTP 400 for a bad request, 404 for an unknown id).
 */
public interface ApiRepository {

    // ---- catalogue ----

    /** The catalogue by category, fetched for a language id (the home screen asks for 2). */
    @GET("language/{id}")
    Call<ModelLanguageResponse> fetchLanguageById(@Path("id") int languageId);

    /** The most popular languages, for the search screen's empty query. */
    @GET("language/popular")
    Call<ModelOnlyLanguageResponse> fetchPopularLanguages();

    /** Languages related to the given one (it excluded), for its landing page. */
    @GET("language/{id}/similar")
    Call<ModelLanguageSimilarResponse> fetchSimilarLanguages(@Path("id") int languageId);

    /** The language's description sections and its course index. */
    @GET("language/{id}/description")
    Call<ModelDescriptionData> getDescriptionAndIndex(@Path("id") int languageId);

    /** The example programs of a language. */
    @GET("language/{id}/programs")
    Call<ModelProgramResponse> fetchPrograms(@Path("id") int languageId);

    /**
     * The courses (with subtopics and screens) of the given languages, and the quiz of the first.
     * {@code languageIds} is a JSON list without spaces, e.g. "[3,7]".
     */
    @GET("course/all")
    Call<ModelCourseNew> fetchAllCourseNew(@Query("languageIds") String languageIds);

    /** The intro-course subtopic that a first-time user plays through. */
    @GET("course/intro")
    Call<ModelSubtopic> getIntroCourse();

    /** The three learning paths offered to a new user. */
    @GET("course/top")
    Call<TopCourse> getTopCourse();

    /**
     * A file (a language's reference/programs zip) at the given path relative to the base URL,
     * e.g. {@link com.torlania.java.models.language.ModelReference#getZipPath()}; streamed as bytes.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadZip(@Url String zipPath);

    // ---- user ----

    /** Signs a user up (or in) with a Google or Facebook token; answers the user. */
    @POST("user/signup/social")
    Call<LoginResponse> signUpSocial(@Body ModelSocialLogin body);

    /** Signs a user up with an email and password; an email already signed up is refused. */
    @POST("user/signup/email")
    Call<LoginResponse> signUpEmail(@Body ModelEmailSignUp body);

    /** Checks a password-recovery code sent to the user. */
    @POST("user/password/recover-code")
    Call<BaseResponse> recoverPasswordCode(@Body ModelRecoverCode body);

    /** Sets the user's phone number and sends a one-time code to it. */
    @POST("user/contact")
    Call<BaseResponse> updateContact(@Body UpdateContactRequest body);

    /** Checks the one-time code of the new phone number; "SUCCESS" marks it verified. */
    @POST("user/contact/verify")
    Call<BaseResponse> verifyOTP(@Body VerifyOtpRequest body);

    /** The user's progress per language as last uploaded (the sync after signing in). */
    @GET("user/{userId}/progress")
    Call<LoginSyncResponse> loginSync(@Path("userId") String userId);

    /** Stores the user's progress per language; answers when it was stored. */
    @POST("user/progress")
    Call<SyncToServer> syncToServer(@Body SyncProgressRequest body);

    /** The user's pro status and its expiry (the course price check). */
    @GET("user/{userId}/course-price")
    Call<ModelSingleCoursePriceResponse> fetchCoursePrice(@Path("userId") String userId);

    // ---- pro ----

    /** The current pro-offer settings (see {@link ExtraProData#setInstance}). */
    @GET("pro/extra-data")
    Call<ExtraProData> fetchExtraProData();

    /** Reports a Play purchase for verification; "SUCCESS" when the server recorded it. */
    @POST("payment")
    Call<BaseResponse> addPaymentDetails(@Body ModelPaymentDetails body);

    /** The discount offered when the user leaves the pro screen, for a client and app version. */
    @GET("discount/special-trigger")
    Call<SpecialTriggerDiscount> specialTriggerDiscount(@Query("client") String client, @Query("version") int version);

    // ---- support ----

    /** Sends a help request (also used to contact support about a failed payment). */
    @POST("help")
    Call<BaseResponse> needHelp(@Body ModelNeedHelp body);

    /** Sends the user's feedback. */
    @POST("feedback")
    Call<BaseResponse> addFeedback(@Body FeedbackRequest body);
}
