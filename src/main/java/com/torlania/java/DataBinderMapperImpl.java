/*
 * Maps layout ids to binding classes for androidx data binding, using three static tables and one
 * dispatch. getDataBinder turns a layout id into a local id from 1 to 135 through layoutIds,
 * checks the root view's tag against the one string that layout expects, and builds the matching
 * binding; ids 101 to 135 are handed to bindLayout. getLayoutId runs the reverse path, from a tag
 * string to a layout id, through LayoutIdLookup, and convertBrIdToString reads BrIdLookup. The
 * tables are filled in static initializers when their class loads, and the methods here only read
 * them. The local ids, the tag strings and the switch cases have to agree entry for entry.
 */
package com.torlania.java;

import ab.java.programming.R;

import android.support.v4.media.b;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ActivityAboutBinding;
import databinding.FragmentCompilerBinding;
import databinding.FragmentNotificationBinding;
import databinding.RowCoursesLearnIndexBinding;
import databinding.ToolbarWithTextBinding;
import databinding.ActivityDiscountBinding;
import databinding.ActivityOnboardingBinding;
import databinding.ActivitySearchProgramBinding;
import databinding.BsDownloadingBinding;
import databinding.FragmentProgramViewBinding;
import databinding.LayoutCourseLargeIconImageBinding;
import databinding.FragmentCourseCompletionBinding;
import databinding.FragmentOnBoardingBinding;
import databinding.LayoutEnrollIndexBinding;
import databinding.RowCoursesNewBadgeBinding;
import databinding.ActivityFeedbackBinding;
import databinding.ActivityProBenefitsBinding;
import databinding.ActivitySettingsBinding;
import databinding.BsGetFeedbackBinding;
import databinding.FragmentProgrammingHubBetaBinding;
import databinding.ActivityAvailOfferBinding;
import databinding.FragmentCourseIndexBinding;
import databinding.FragmentOnBoardingEndBinding;
import databinding.LayoutListHeaderBinding;
import databinding.RowCoursesNewEndBinding;
import databinding.ActivityFullScreenVideoBinding;
import databinding.ActivityProMemberBinding;
import databinding.ActivitySignUpBinding;
import databinding.BsHighlightInfoBinding;
import databinding.FragmentOnBoardingStartBinding;
import databinding.FragmentPromoBottomSheetDialogBinding;
import databinding.ActivityBenefitsBinding;
import databinding.FragmentCourseLearnBinding;
import databinding.LayoutPlayerControllerBinding;
import databinding.RowCoursesNewStartBinding;
import databinding.ActivityFullScreenVideoContentBinding;
import databinding.ActivityProOffer1Binding;
import databinding.ActivitySingleTimeOffer1Binding;
import databinding.BsIndividualCoursePriceBinding;
import databinding.FragmentPlaygroundConsoleBinding;
import databinding.FragmentQuizBinding;
import databinding.ActivityCameraPreviewBinding;
import databinding.BsNeedHelpBinding;
import databinding.FragmentCoursePsQuizCompletionBinding;
import databinding.LayoutQuizIndexBinding;
import databinding.RowCoursesProfileBinding;
import databinding.ActivityFullScreenViewBinding;
import databinding.ActivityProV2Binding;
import databinding.ActivitySingleTimeOfferBinding;
import databinding.FragmentPlaygroundOutputBinding;
import databinding.FragmentQuizResultBinding;
import databinding.RowFaqItemBinding;
import databinding.ActivityCertificatePreviewBinding;
import databinding.BsRecoverPasswordBinding;
import databinding.FragmentDiscountBinding;
import databinding.LayoutWhyProBinding;
import databinding.ActivityInappPramotionBinding;
import databinding.ActivityProfileV2Binding;
import databinding.ActivitySpecialDiscountBinding;
import databinding.FragmentPlaygroundWebOutputBinding;
import databinding.FragmentSignUpBinding;
import databinding.RowHeaderCommonBinding;
import databinding.ActivityClaimAppRewardBinding;
import databinding.BsResetPasswordBinding;
import databinding.FragmentHomeBinding;
import databinding.FragmentPluralsightV2Binding;
import databinding.RowAvatarBinding;
import databinding.RowItemBenefitsBinding;
import databinding.ActivityIntroVideoBinding;
import databinding.ActivityProgramBinding;
import databinding.ActivitySpecialTriggerDiscountBinding;
import databinding.FragmentSignUpEmailBinding;
import databinding.ActivityCompilerBinding;
import databinding.BsVerifyOtpBinding;
import databinding.FragmentInitQuizBinding;
import databinding.FragmentPrivacyTermsBinding;
import databinding.RowCertificatesBinding;
import databinding.RowItemOnetimeOfferBinding;
import databinding.ActivityLifetimeIntroBinding;
import databinding.ActivityProgramDetailBinding;
import databinding.ActivityUserType2Binding;
import databinding.FragmentSoundBinding;
import databinding.ActivityCourseBinding;
import databinding.DrawerLayoutBinding;
import databinding.FragmentLearnBinding;
import databinding.FragmentProBannerBinding;
import databinding.RowCourseLearnSubtopicItemBinding;
import databinding.RowItemScratchCardOfferBinding;
import databinding.ActivityLifetimeOfferBinding;
import databinding.ActivityProgressSyncBinding;
import databinding.ActivityUserTypeBinding;
import databinding.FragmentProBillingBinding;
import databinding.FragmentUnlockByBinding;
import databinding.RowLearnCompletedItemsBinding;
import databinding.ActivityCourseCompletedBinding;
import databinding.FragmentCertificateDownloadBinding;
import databinding.FragmentLearnTutorialBinding;
import databinding.RowCourseLearnSubtopicOngoingItemBinding;
import databinding.ActivityMainBinding;
import databinding.ActivityRateUsBinding;
import databinding.ActivityWhyLearnBinding;
import databinding.FragmentProLifetimeBinding;
import databinding.LayoutCertiDescBinding;
import databinding.RowLearnItemsBinding;
import databinding.ActivityCourseGetStartedBinding;
import databinding.FragmentCertificatePreviewBinding;
import databinding.FragmentLoginBinding;
import databinding.RowCoursesBinding;
import databinding.ActivityMainSettingsBinding;
import databinding.ActivityRatingBinding;
import databinding.BsAddPhoneNumberBinding;
import databinding.FragmentProgramCategoryBinding;
import databinding.LayoutCertificateIndexBinding;
import databinding.RowProgramCategoryBinding;
import databinding.ActivityCourseLearnBinding;
import databinding.FragmentCertificateUnlockBinding;
import databinding.FragmentLogoutBinding;
import databinding.RowCoursesFullBinding;
import databinding.ActivityNeedHelpBinding;
import databinding.ActivityScratchCardOfferBinding;
import databinding.BsChangeAvatarBinding;
import databinding.FragmentProgramCategoryListBinding;
import databinding.LayoutCommonSearchBarBinding;
import databinding.RowSearchProgramItemBinding;
import databinding.ActivityCoursePreviewLearnBinding;
import databinding.FragmentComingSoonBinding;
import databinding.FragmentNoLimitationBinding;
import databinding.RowCoursesIndexBinding;
import databinding.ToolbarWithBackNavBinding;
import databinding.ActivityNightModeTutorialBinding;
import databinding.ActivitySearchCourseBinding;
import databinding.BsCodeVerifyBinding;
import databinding.FragmentProgramListBinding;
import databinding.LayoutCourseIconImageBinding;
import databinding.ActivityCourseTypeBinding;

/**
 * Adding or renaming a layout means changing four places that must match: a layoutIds entry with a
 * local id, a LayoutIdLookup entry whose key is the tag, a case with the same tag literal in
 * getDataBinder or bindLayout, and the block arithmetic in getDataBinder that decides which switch
 * sees that id. If one of them is missed, that layout either comes back as null or throws on a tag
 * mismatch, while every other layout keeps working.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id (an R.layout value) to a contiguous local id from 1 to 135, filled by the
     * static block below. SparseIntArray.get returns 0 for a key it does not hold, so 0 is never
     * used as a local id and getDataBinder reads 0 as not mapped. The 135 is only an initial
     * capacity: a further put would grow the array rather than fail.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(135);

    /**
     * Nested class, so its table is built the first time convertBrIdToString touches it, apart
     * from the outer class's static setup. Java runs a nested class's static initializer on first
     * use, not when the enclosing class loads.
     */
    public static class BrIdLookup {
        /**
         * Maps an int id to a name. The capacity of 3 matches the three entries put below, and any
         * id not put here reads back as null from SparseArray.get.
         */
        public static final SparseArray<String> names = new SparseArray<>(3);

        static {
            // Worked lookups: convertBrIdToString(0) returns "_all", convertBrIdToString(1)
            // returns "data", convertBrIdToString(2) returns "listener", and
            // convertBrIdToString(3) returns null because no fourth entry exists.
            names.put(0, "_all");
            names.put(1, "data");
            names.put(2, "listener");
        }
    }

    /**
     * The reverse of the check in getDataBinder: a tag string leads back to the layout id. Being
     * nested, the map is built only when getLayoutId first reads it, so a caller that only binds
     * views never pays for building it.
     */
    public static class LayoutIdLookup {
        /**
         * With the default load factor of 0.75, an initial capacity of 135 gives HashMap 256
         * buckets and a resize threshold of 192, so the 135 entries below fit without any rehash.
         * If a key were put twice, the later put would replace the earlier layout id without any
         * error.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(135);

        static {
            // Each key is "layout/" plus the layout name plus "_0", the same literal that
            // getDataBinder compares with the root view's tag.
            // getLayoutId("layout/activity_about_0") returns the value stored here, while
            // "layout/activity_about", without the suffix, is not a key and yields 0.
            layoutTags.put("layout/activity_about_0", Integer.valueOf(R.layout.activity_about));
            layoutTags.put("layout/activity_avail_offer_0", Integer.valueOf(R.layout.activity_avail_offer));
            layoutTags.put("layout/activity_benefits_0", Integer.valueOf(R.layout.activity_benefits));
            layoutTags.put("layout/activity_camera_preview_0", Integer.valueOf(R.layout.activity_camera_preview));
            layoutTags.put("layout/activity_certificate_preview_0", Integer.valueOf(R.layout.activity_certificate_preview));
            layoutTags.put("layout/activity_claim_app_reward_0", Integer.valueOf(R.layout.activity_claim_app_reward));
            layoutTags.put("layout/activity_compiler_0", Integer.valueOf(R.layout.activity_compiler));
            layoutTags.put("layout/activity_course_0", Integer.valueOf(R.layout.activity_course));
            layoutTags.put("layout/activity_course_completed_0", Integer.valueOf(R.layout.activity_course_completed));
            layoutTags.put("layout/activity_course_get_started_0", Integer.valueOf(R.layout.activity_course_get_started));
            layoutTags.put("layout/activity_course_learn_0", Integer.valueOf(R.layout.activity_course_learn));
            layoutTags.put("layout/activity_course_preview_learn_0", Integer.valueOf(R.layout.activity_course_preview_learn));
            layoutTags.put("layout/activity_course_type_0", Integer.valueOf(R.layout.activity_course_type));
            layoutTags.put("layout/activity_discount_0", Integer.valueOf(R.layout.activity_discount));
            layoutTags.put("layout/activity_feedback_0", Integer.valueOf(R.layout.activity_feedback));
            layoutTags.put("layout/activity_full_screen_video_0", Integer.valueOf(R.layout.activity_full_screen_video));
            layoutTags.put("layout/activity_full_screen_video_content_0", Integer.valueOf(R.layout.activity_full_screen_video_content));
            layoutTags.put("layout/activity_full_screen_view_0", Integer.valueOf(R.layout.activity_full_screen_view));
            layoutTags.put("layout/activity_inapp_pramotion_0", Integer.valueOf(R.layout.activity_inapp_pramotion));
            layoutTags.put("layout/activity_intro_video_0", Integer.valueOf(R.layout.activity_intro_video));
            layoutTags.put("layout/activity_lifetime_intro_0", Integer.valueOf(R.layout.activity_lifetime_intro));
            layoutTags.put("layout/activity_lifetime_offer_0", Integer.valueOf(R.layout.activity_lifetime_offer));
            layoutTags.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            layoutTags.put("layout/activity_main_settings_0", Integer.valueOf(R.layout.activity_main_settings));
            layoutTags.put("layout/activity_need_help_0", Integer.valueOf(R.layout.activity_need_help));
            layoutTags.put("layout/activity_night_mode_tutorial_0", Integer.valueOf(R.layout.activity_night_mode_tutorial));
            layoutTags.put("layout/activity_onboarding_0", Integer.valueOf(R.layout.activity_onboarding));
            layoutTags.put("layout/activity_pro_benefits_0", Integer.valueOf(R.layout.activity_pro_benefits));
            layoutTags.put("layout/activity_pro_member_0", Integer.valueOf(R.layout.activity_pro_member));
            // A layout name that ends in a digit keeps that digit as part of the name, and "_0" is
            // appended after it, which gives "layout/activity_pro_offer1_0". Anyone building a tag
            // by hand has to add the suffix after the full name.
            layoutTags.put("layout/activity_pro_offer1_0", Integer.valueOf(R.layout.activity_pro_offer1));
            layoutTags.put("layout/activity_pro_v2_0", Integer.valueOf(R.layout.activity_pro_v2));
            layoutTags.put("layout/activity_profile_v2_0", Integer.valueOf(R.layout.activity_profile_v2));
            layoutTags.put("layout/activity_program_0", Integer.valueOf(R.layout.activity_program));
            layoutTags.put("layout/activity_program_detail_0", Integer.valueOf(R.layout.activity_program_detail));
            layoutTags.put("layout/activity_progress_sync_0", Integer.valueOf(R.layout.activity_progress_sync));
            layoutTags.put("layout/activity_rate_us_0", Integer.valueOf(R.layout.activity_rate_us));
            layoutTags.put("layout/activity_rating_0", Integer.valueOf(R.layout.activity_rating));
            layoutTags.put("layout/activity_scratch_card_offer_0", Integer.valueOf(R.layout.activity_scratch_card_offer));
            layoutTags.put("layout/activity_search_course_0", Integer.valueOf(R.layout.activity_search_course));
            layoutTags.put("layout/activity_search_program_0", Integer.valueOf(R.layout.activity_search_program));
            layoutTags.put("layout/activity_settings_0", Integer.valueOf(R.layout.activity_settings));
            layoutTags.put("layout/activity_sign_up_0", Integer.valueOf(R.layout.activity_sign_up));
            layoutTags.put("layout/activity_single_time_offer_0", Integer.valueOf(R.layout.activity_single_time_offer));
            // This key and the one above differ only by the 1 before "_0". HashMap matches whole
            // strings, so "layout/activity_single_time_offer_0" never resolves to
            // activity_single_time_offer1, and the other way round.
            layoutTags.put("layout/activity_single_time_offer1_0", Integer.valueOf(R.layout.activity_single_time_offer1));
            layoutTags.put("layout/activity_special_discount_0", Integer.valueOf(R.layout.activity_special_discount));
            layoutTags.put("layout/activity_special_trigger_discount_0", Integer.valueOf(R.layout.activity_special_trigger_discount));
            layoutTags.put("layout/activity_user_type_0", Integer.valueOf(R.layout.activity_user_type));
            layoutTags.put("layout/activity_user_type2_0", Integer.valueOf(R.layout.activity_user_type2));
            layoutTags.put("layout/activity_why_learn_0", Integer.valueOf(R.layout.activity_why_learn));
            // The bs_ layouts take local ids 50 to 60 in layoutIds, so their tags are checked in
            // two different blocks of getDataBinder: bs_add_phone_number in block 0 and the
            // remaining bs_ layouts in block 1. The tag format is the same in both blocks.
            layoutTags.put("layout/bs_add_phone_number_0", Integer.valueOf(R.layout.bs_add_phone_number));
            layoutTags.put("layout/bs_change_avatar_0", Integer.valueOf(R.layout.bs_change_avatar));
            layoutTags.put("layout/bs_code_verify_0", Integer.valueOf(R.layout.bs_code_verify));
            layoutTags.put("layout/bs_downloading_0", Integer.valueOf(R.layout.bs_downloading));
            layoutTags.put("layout/bs_get_feedback_0", Integer.valueOf(R.layout.bs_get_feedback));
            layoutTags.put("layout/bs_highlight_info_0", Integer.valueOf(R.layout.bs_highlight_info));
            layoutTags.put("layout/bs_individual_course_price_0", Integer.valueOf(R.layout.bs_individual_course_price));
            layoutTags.put("layout/bs_need_help_0", Integer.valueOf(R.layout.bs_need_help));
            layoutTags.put("layout/bs_recover_password_0", Integer.valueOf(R.layout.bs_recover_password));
            layoutTags.put("layout/bs_reset_password_0", Integer.valueOf(R.layout.bs_reset_password));
            layoutTags.put("layout/bs_verify_otp_0", Integer.valueOf(R.layout.bs_verify_otp));
            layoutTags.put("layout/drawer_layout_0", Integer.valueOf(R.layout.drawer_layout));
            layoutTags.put("layout/fragment_certificate_download_0", Integer.valueOf(R.layout.fragment_certificate_download));
            layoutTags.put("layout/fragment_certificate_preview_0", Integer.valueOf(R.layout.fragment_certificate_preview));
            layoutTags.put("layout/fragment_certificate_unlock_0", Integer.valueOf(R.layout.fragment_certificate_unlock));
            layoutTags.put("layout/fragment_coming_soon_0", Integer.valueOf(R.layout.fragment_coming_soon));
            layoutTags.put("layout/fragment_compiler_0", Integer.valueOf(R.layout.fragment_compiler));
            layoutTags.put("layout/fragment_course_completion_0", Integer.valueOf(R.layout.fragment_course_completion));
            layoutTags.put("layout/fragment_course_index_0", Integer.valueOf(R.layout.fragment_course_index));
            layoutTags.put("layout/fragment_course_learn_0", Integer.valueOf(R.layout.fragment_course_learn));
            layoutTags.put("layout/fragment_course_ps_quiz_completion_0", Integer.valueOf(R.layout.fragment_course_ps_quiz_completion));
            layoutTags.put("layout/fragment_discount_0", Integer.valueOf(R.layout.fragment_discount));
            layoutTags.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
            layoutTags.put("layout/fragment_init_quiz_0", Integer.valueOf(R.layout.fragment_init_quiz));
            layoutTags.put("layout/fragment_learn_0", Integer.valueOf(R.layout.fragment_learn));
            layoutTags.put("layout/fragment_learn_tutorial_0", Integer.valueOf(R.layout.fragment_learn_tutorial));
            layoutTags.put("layout/fragment_login_0", Integer.valueOf(R.layout.fragment_login));
            layoutTags.put("layout/fragment_logout_0", Integer.valueOf(R.layout.fragment_logout));
            layoutTags.put("layout/fragment_no_limitation_0", Integer.valueOf(R.layout.fragment_no_limitation));
            layoutTags.put("layout/fragment_notification_0", Integer.valueOf(R.layout.fragment_notification));
            layoutTags.put("layout/fragment_on_boarding_0", Integer.valueOf(R.layout.fragment_on_boarding));
            layoutTags.put("layout/fragment_on_boarding_end_0", Integer.valueOf(R.layout.fragment_on_boarding_end));
            layoutTags.put("layout/fragment_on_boarding_start_0", Integer.valueOf(R.layout.fragment_on_boarding_start));
            layoutTags.put("layout/fragment_playground_console_0", Integer.valueOf(R.layout.fragment_playground_console));
            layoutTags.put("layout/fragment_playground_output_0", Integer.valueOf(R.layout.fragment_playground_output));
            layoutTags.put("layout/fragment_playground_web_output_0", Integer.valueOf(R.layout.fragment_playground_web_output));
            layoutTags.put("layout/fragment_pluralsight_v2_0", Integer.valueOf(R.layout.fragment_pluralsight_v2));
            layoutTags.put("layout/fragment_privacy_terms_0", Integer.valueOf(R.layout.fragment_privacy_terms));
            layoutTags.put("layout/fragment_pro_banner_0", Integer.valueOf(R.layout.fragment_pro_banner));
            layoutTags.put("layout/fragment_pro_billing_0", Integer.valueOf(R.layout.fragment_pro_billing));
            layoutTags.put("layout/fragment_pro_lifetime_0", Integer.valueOf(R.layout.fragment_pro_lifetime));
            layoutTags.put("layout/fragment_program_category_0", Integer.valueOf(R.layout.fragment_program_category));
            // fragment_program_category_0 and fragment_program_category_list_0 are separate keys.
            // The lookup has no prefix matching, so the shorter tag never returns the layout id of
            // the longer name.
            layoutTags.put("layout/fragment_program_category_list_0", Integer.valueOf(R.layout.fragment_program_category_list));
            layoutTags.put("layout/fragment_program_list_0", Integer.valueOf(R.layout.fragment_program_list));
            layoutTags.put("layout/fragment_program_view_0", Integer.valueOf(R.layout.fragment_program_view));
            layoutTags.put("layout/fragment_programming_hub_beta_0", Integer.valueOf(R.layout.fragment_programming_hub_beta));
            layoutTags.put("layout/fragment_promo_bottom_sheet_dialog_0", Integer.valueOf(R.layout.fragment_promo_bottom_sheet_dialog));
            layoutTags.put("layout/fragment_quiz_0", Integer.valueOf(R.layout.fragment_quiz));
            layoutTags.put("layout/fragment_quiz_result_0", Integer.valueOf(R.layout.fragment_quiz_result));
            layoutTags.put("layout/fragment_sign_up_0", Integer.valueOf(R.layout.fragment_sign_up));
            layoutTags.put("layout/fragment_sign_up_email_0", Integer.valueOf(R.layout.fragment_sign_up_email));
            layoutTags.put("layout/fragment_sound_0", Integer.valueOf(R.layout.fragment_sound));
            layoutTags.put("layout/fragment_unlock_by_0", Integer.valueOf(R.layout.fragment_unlock_by));
            layoutTags.put("layout/layout_certi_desc_0", Integer.valueOf(R.layout.layout_certi_desc));
            layoutTags.put("layout/layout_certificate_index_0", Integer.valueOf(R.layout.layout_certificate_index));
            layoutTags.put("layout/layout_common_search_bar_0", Integer.valueOf(R.layout.layout_common_search_bar));
            layoutTags.put("layout/layout_course_icon_image_0", Integer.valueOf(R.layout.layout_course_icon_image));
            layoutTags.put("layout/layout_course_large_icon_image_0", Integer.valueOf(R.layout.layout_course_large_icon_image));
            layoutTags.put("layout/layout_enroll_index_0", Integer.valueOf(R.layout.layout_enroll_index));
            layoutTags.put("layout/layout_list_header_0", Integer.valueOf(R.layout.layout_list_header));
            layoutTags.put("layout/layout_player_controller_0", Integer.valueOf(R.layout.layout_player_controller));
            layoutTags.put("layout/layout_quiz_index_0", Integer.valueOf(R.layout.layout_quiz_index));
            layoutTags.put("layout/layout_why_pro_0", Integer.valueOf(R.layout.layout_why_pro));
            // The row_ keys and the two toolbar_ keys after them match local ids 113 to 135 in
            // layoutIds, and bindLayout checks all of them rather than the inline switches in
            // getDataBinder.
            layoutTags.put("layout/row_avatar_0", Integer.valueOf(R.layout.row_avatar));
            layoutTags.put("layout/row_certificates_0", Integer.valueOf(R.layout.row_certificates));
            layoutTags.put("layout/row_course_learn_subtopic_item_0", Integer.valueOf(R.layout.row_course_learn_subtopic_item));
            layoutTags.put("layout/row_course_learn_subtopic_ongoing_item_0", Integer.valueOf(R.layout.row_course_learn_subtopic_ongoing_item));
            layoutTags.put("layout/row_courses_0", Integer.valueOf(R.layout.row_courses));
            layoutTags.put("layout/row_courses_full_0", Integer.valueOf(R.layout.row_courses_full));
            layoutTags.put("layout/row_courses_index_0", Integer.valueOf(R.layout.row_courses_index));
            layoutTags.put("layout/row_courses_learn_index_0", Integer.valueOf(R.layout.row_courses_learn_index));
            layoutTags.put("layout/row_courses_new_badge_0", Integer.valueOf(R.layout.row_courses_new_badge));
            layoutTags.put("layout/row_courses_new_end_0", Integer.valueOf(R.layout.row_courses_new_end));
            layoutTags.put("layout/row_courses_new_start_0", Integer.valueOf(R.layout.row_courses_new_start));
            layoutTags.put("layout/row_courses_profile_0", Integer.valueOf(R.layout.row_courses_profile));
            layoutTags.put("layout/row_faq_item_0", Integer.valueOf(R.layout.row_faq_item));
            layoutTags.put("layout/row_header_common_0", Integer.valueOf(R.layout.row_header_common));
            layoutTags.put("layout/row_item_benefits_0", Integer.valueOf(R.layout.row_item_benefits));
            layoutTags.put("layout/row_item_onetime_offer_0", Integer.valueOf(R.layout.row_item_onetime_offer));
            layoutTags.put("layout/row_item_scratch_card_offer_0", Integer.valueOf(R.layout.row_item_scratch_card_offer));
            layoutTags.put("layout/row_learn_completed_items_0", Integer.valueOf(R.layout.row_learn_completed_items));
            layoutTags.put("layout/row_learn_items_0", Integer.valueOf(R.layout.row_learn_items));
            layoutTags.put("layout/row_program_category_0", Integer.valueOf(R.layout.row_program_category));
            layoutTags.put("layout/row_search_program_item_0", Integer.valueOf(R.layout.row_search_program_item));
            layoutTags.put("layout/toolbar_with_back_nav_0", Integer.valueOf(R.layout.toolbar_with_back_nav));
            // This is the last of 135 keys, one for each local id in layoutIds, so getLayoutId can
            // resolve every tag string that getDataBinder and bindLayout accept.
            layoutTags.put("layout/toolbar_with_text_0", Integer.valueOf(R.layout.toolbar_with_text));
        }
    }

    /**
     * Returns a one-element list holding the mapper this class lists as its dependency, a
     * DataBinderMapperImpl from the androidx data binding baseAdapters package. That mapper is
     * distinct from this class despite the shared simple name, which is why the fully qualified
     * name is used.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single dependency added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // A new dependency mapper and a new list are created on every call; this class keeps
        // neither in a field.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static {
        // Local ids start at 1 because SparseIntArray.get reports a missing key as 0. For
        // activity_about at 1, getDataBinder computes (1 - 1) / 50 = 0 and handles it in its first
        // inner switch. This block runs after the layoutIds field initializer because that field
        // is declared earlier in the class.
        layoutIds.put(R.layout.activity_about, 1);
        layoutIds.put(R.layout.activity_avail_offer, 2);
        layoutIds.put(R.layout.activity_benefits, 3);
        layoutIds.put(R.layout.activity_camera_preview, 4);
        layoutIds.put(R.layout.activity_certificate_preview, 5);
        layoutIds.put(R.layout.activity_claim_app_reward, 6);
        layoutIds.put(R.layout.activity_compiler, 7);
        layoutIds.put(R.layout.activity_course, 8);
        layoutIds.put(R.layout.activity_course_completed, 9);
        layoutIds.put(R.layout.activity_course_get_started, 10);
        layoutIds.put(R.layout.activity_course_learn, 11);
        layoutIds.put(R.layout.activity_course_preview_learn, 12);
        layoutIds.put(R.layout.activity_course_type, 13);
        layoutIds.put(R.layout.activity_discount, 14);
        layoutIds.put(R.layout.activity_feedback, 15);
        layoutIds.put(R.layout.activity_full_screen_video, 16);
        layoutIds.put(R.layout.activity_full_screen_video_content, 17);
        layoutIds.put(R.layout.activity_full_screen_view, 18);
        layoutIds.put(R.layout.activity_inapp_pramotion, 19);
        layoutIds.put(R.layout.activity_intro_video, 20);
        layoutIds.put(R.layout.activity_lifetime_intro, 21);
        layoutIds.put(R.layout.activity_lifetime_offer, 22);
        layoutIds.put(R.layout.activity_main, 23);
        layoutIds.put(R.layout.activity_main_settings, 24);
        layoutIds.put(R.layout.activity_need_help, 25);
        layoutIds.put(R.layout.activity_night_mode_tutorial, 26);
        layoutIds.put(R.layout.activity_onboarding, 27);
        layoutIds.put(R.layout.activity_pro_benefits, 28);
        layoutIds.put(R.layout.activity_pro_member, 29);
        layoutIds.put(R.layout.activity_pro_offer1, 30);
        layoutIds.put(R.layout.activity_pro_v2, 31);
        layoutIds.put(R.layout.activity_profile_v2, 32);
        layoutIds.put(R.layout.activity_program, 33);
        layoutIds.put(R.layout.activity_program_detail, 34);
        layoutIds.put(R.layout.activity_progress_sync, 35);
        layoutIds.put(R.layout.activity_rate_us, 36);
        layoutIds.put(R.layout.activity_rating, 37);
        layoutIds.put(R.layout.activity_scratch_card_offer, 38);
        layoutIds.put(R.layout.activity_search_course, 39);
        layoutIds.put(R.layout.activity_search_program, 40);
        layoutIds.put(R.layout.activity_settings, 41);
        layoutIds.put(R.layout.activity_sign_up, 42);
        layoutIds.put(R.layout.activity_single_time_offer, 43);
        layoutIds.put(R.layout.activity_single_time_offer1, 44);
        layoutIds.put(R.layout.activity_special_discount, 45);
        layoutIds.put(R.layout.activity_special_trigger_discount, 46);
        layoutIds.put(R.layout.activity_user_type, 47);
        layoutIds.put(R.layout.activity_user_type2, 48);
        layoutIds.put(R.layout.activity_why_learn, 49);
        // Id 50 is the last id in the first block: (50 - 1) / 50 = 0. bs_add_phone_number is
        // therefore matched in the same inner switch as the activity_ layouts, even though its
        // name starts differently.
        layoutIds.put(R.layout.bs_add_phone_number, 50);
        // Id 51 starts the second block: (51 - 1) / 50 = 1. If a layout were inserted above and
        // the later ids shifted by one, every later case label would have to move with its id, and
        // bs_add_phone_number would cross from block 0 into block 1.
        layoutIds.put(R.layout.bs_change_avatar, 51);
        layoutIds.put(R.layout.bs_code_verify, 52);
        layoutIds.put(R.layout.bs_downloading, 53);
        layoutIds.put(R.layout.bs_get_feedback, 54);
        layoutIds.put(R.layout.bs_highlight_info, 55);
        layoutIds.put(R.layout.bs_individual_course_price, 56);
        layoutIds.put(R.layout.bs_need_help, 57);
        layoutIds.put(R.layout.bs_recover_password, 58);
        layoutIds.put(R.layout.bs_reset_password, 59);
        layoutIds.put(R.layout.bs_verify_otp, 60);
        layoutIds.put(R.layout.drawer_layout, 61);
        layoutIds.put(R.layout.fragment_certificate_download, 62);
        layoutIds.put(R.layout.fragment_certificate_preview, 63);
        layoutIds.put(R.layout.fragment_certificate_unlock, 64);
        layoutIds.put(R.layout.fragment_coming_soon, 65);
        layoutIds.put(R.layout.fragment_compiler, 66);
        layoutIds.put(R.layout.fragment_course_completion, 67);
        layoutIds.put(R.layout.fragment_course_index, 68);
        layoutIds.put(R.layout.fragment_course_learn, 69);
        layoutIds.put(R.layout.fragment_course_ps_quiz_completion, 70);
        layoutIds.put(R.layout.fragment_discount, 71);
        layoutIds.put(R.layout.fragment_home, 72);
        layoutIds.put(R.layout.fragment_init_quiz, 73);
        layoutIds.put(R.layout.fragment_learn, 74);
        layoutIds.put(R.layout.fragment_learn_tutorial, 75);
        layoutIds.put(R.layout.fragment_login, 76);
        layoutIds.put(R.layout.fragment_logout, 77);
        layoutIds.put(R.layout.fragment_no_limitation, 78);
        layoutIds.put(R.layout.fragment_notification, 79);
        layoutIds.put(R.layout.fragment_on_boarding, 80);
        layoutIds.put(R.layout.fragment_on_boarding_end, 81);
        layoutIds.put(R.layout.fragment_on_boarding_start, 82);
        layoutIds.put(R.layout.fragment_playground_console, 83);
        layoutIds.put(R.layout.fragment_playground_output, 84);
        layoutIds.put(R.layout.fragment_playground_web_output, 85);
        layoutIds.put(R.layout.fragment_pluralsight_v2, 86);
        layoutIds.put(R.layout.fragment_privacy_terms, 87);
        layoutIds.put(R.layout.fragment_pro_banner, 88);
        layoutIds.put(R.layout.fragment_pro_billing, 89);
        layoutIds.put(R.layout.fragment_pro_lifetime, 90);
        layoutIds.put(R.layout.fragment_program_category, 91);
        layoutIds.put(R.layout.fragment_program_category_list, 92);
        layoutIds.put(R.layout.fragment_program_list, 93);
        layoutIds.put(R.layout.fragment_program_view, 94);
        layoutIds.put(R.layout.fragment_programming_hub_beta, 95);
        layoutIds.put(R.layout.fragment_promo_bottom_sheet_dialog, 96);
        layoutIds.put(R.layout.fragment_quiz, 97);
        layoutIds.put(R.layout.fragment_quiz_result, 98);
        layoutIds.put(R.layout.fragment_sign_up, 99);
        // Id 100 is the last id that getDataBinder handles inline: (100 - 1) / 50 = 1 keeps
        // fragment_sign_up_email in the second inner switch.
        layoutIds.put(R.layout.fragment_sign_up_email, 100);
        // Id 101 gives (101 - 1) / 50 = 2. fragment_sound and each later id up to 135 reach
        // bindLayout instead of an inline switch.
        layoutIds.put(R.layout.fragment_sound, 101);
        layoutIds.put(R.layout.fragment_unlock_by, 102);
        layoutIds.put(R.layout.layout_certi_desc, 103);
        layoutIds.put(R.layout.layout_certificate_index, 104);
        layoutIds.put(R.layout.layout_common_search_bar, 105);
        layoutIds.put(R.layout.layout_course_icon_image, 106);
        layoutIds.put(R.layout.layout_course_large_icon_image, 107);
        layoutIds.put(R.layout.layout_enroll_index, 108);
        layoutIds.put(R.layout.layout_list_header, 109);
        layoutIds.put(R.layout.layout_player_controller, 110);
        layoutIds.put(R.layout.layout_quiz_index, 111);
        layoutIds.put(R.layout.layout_why_pro, 112);
        layoutIds.put(R.layout.row_avatar, 113);
        layoutIds.put(R.layout.row_certificates, 114);
        layoutIds.put(R.layout.row_course_learn_subtopic_item, 115);
        layoutIds.put(R.layout.row_course_learn_subtopic_ongoing_item, 116);
        layoutIds.put(R.layout.row_courses, 117);
        layoutIds.put(R.layout.row_courses_full, 118);
        layoutIds.put(R.layout.row_courses_index, 119);
        layoutIds.put(R.layout.row_courses_learn_index, 120);
        layoutIds.put(R.layout.row_courses_new_badge, 121);
        layoutIds.put(R.layout.row_courses_new_end, 122);
        layoutIds.put(R.layout.row_courses_new_start, 123);
        layoutIds.put(R.layout.row_courses_profile, 124);
        layoutIds.put(R.layout.row_faq_item, 125);
        layoutIds.put(R.layout.row_header_common, 126);
        layoutIds.put(R.layout.row_item_benefits, 127);
        layoutIds.put(R.layout.row_item_onetime_offer, 128);
        layoutIds.put(R.layout.row_item_scratch_card_offer, 129);
        layoutIds.put(R.layout.row_learn_completed_items, 130);
        layoutIds.put(R.layout.row_learn_items, 131);
        layoutIds.put(R.layout.row_program_category, 132);
        layoutIds.put(R.layout.row_search_program_item, 133);
        layoutIds.put(R.layout.toolbar_with_back_nav, 134);
        // Id 135 gives (135 - 1) / 50 = 2, still inside the bindLayout block. A new layout at 136
        // to 150 would also reach bindLayout and would need a matching case there. Id 151 gives 3,
        // a block with no case in getDataBinder, so it would come back as null.
        layoutIds.put(R.layout.toolbar_with_text, 135);
    }

    /**
     * Builds the binding for a single root view in a fixed order. It translates layoutId to a
     * local id, returns null for an unknown layout, requires a non-null tag on the view, picks a
     * block from the local id, and then compares the tag with the single string that layout
     * expects. A known layout whose view carries a different tag throws IllegalArgumentException
     * instead of returning null, so a view inflated from one layout but passed with another
     * layout's id shows up as an exception.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layoutId that was never put in layoutIds reads back as 0, the SparseIntArray default,
        // which the next test treats as unknown.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Null is returned before the view is touched, so an untagged view of an unknown layout
        // produces null, not the RuntimeException below. Every stored value lies between 1 and
        // 135, so in practice this test only catches the 0 returned for a missing key.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read once and the same object is passed to every case comparison and to
        // bindLayout, so both paths judge the same value.
        Object tag = view.getTag();
        // Only known layouts reach this check. A view with no tag at all is reported here with
        // RuntimeException, while a tag with the wrong value is reported later, per layout, with
        // IllegalArgumentException.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Local layout ids are handled in blocks of 50; ids above 100 go to bindLayout
        switch ((localizedLayoutId - 1) / 50) {
            // Block 0 covers local ids 1 to 50. For example, activity_main has local id 23, and
            // (23 - 1) / 50 = 0 sends it here; the inner switch then selects case 23.
            case 0:
                // Each id from 1 to 50 has a case in this inner switch, and each case either
                // returns a binding or throws.
                switch (localizedLayoutId) {
                    case 1:
                        // The string literal is the receiver of equals, so a tag that is not a
                        // String, such as an Integer, simply compares false and leads to the
                        // exception below. The tag is never cast, so no ClassCastException can
                        // come from this check.
                        if ("layout/activity_about_0".equals(tag)) {
                            // The binding is built from the component and the root view exactly as
                            // passed in; this class keeps no reference to the object it returns.
                            return new ActivityAboutBinding(bindingComponent, view);
                        }
                        // Reached only when the view has a tag whose value is not
                        // "layout/activity_about_0", for example a view inflated from another
                        // layout but passed with activity_about's layout id. The message names the
                        // expected layout, which points to the mismatched pair.
                        throw new IllegalArgumentException(b.concat("The tag for activity_about is invalid. Received: ", tag));
                    case 2:
                        if ("layout/activity_avail_offer_0".equals(tag)) {
                            return new ActivityAvailOfferBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_avail_offer is invalid. Received: ", tag));
                    case 3:
                        if ("layout/activity_benefits_0".equals(tag)) {
                            return new ActivityBenefitsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_benefits is invalid. Received: ", tag));
                    case 4:
                        if ("layout/activity_camera_preview_0".equals(tag)) {
                            return new ActivityCameraPreviewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_camera_preview is invalid. Received: ", tag));
                    case 5:
                        if ("layout/activity_certificate_preview_0".equals(tag)) {
                            return new ActivityCertificatePreviewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_certificate_preview is invalid. Received: ", tag));
                    case 6:
                        if ("layout/activity_claim_app_reward_0".equals(tag)) {
                            return new ActivityClaimAppRewardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_claim_app_reward is invalid. Received: ", tag));
                    case 7:
                        if ("layout/activity_compiler_0".equals(tag)) {
                            return new ActivityCompilerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_compiler is invalid. Received: ", tag));
                    case 8:
                        if ("layout/activity_course_0".equals(tag)) {
                            return new ActivityCourseBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_course is invalid. Received: ", tag));
                    case 9:
                        if ("layout/activity_course_completed_0".equals(tag)) {
                            return new ActivityCourseCompletedBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_course_completed is invalid. Received: ", tag));
                    // From here the same pattern repeats for each id. The case number is the value
                    // stored for the layout in layoutIds, the literal is that layout's key in
                    // LayoutIdLookup, and the class is the binding built for it. Changing one of
                    // these three for a layout without the other two breaks only that layout.
                    case 10:
                        if ("layout/activity_course_get_started_0".equals(tag)) {
                            return new ActivityCourseGetStartedBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_course_get_started is invalid. Received: ", tag));
                    case 11:
                        if ("layout/activity_course_learn_0".equals(tag)) {
                            return new ActivityCourseLearnBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_course_learn is invalid. Received: ", tag));
                    case 12:
                        if ("layout/activity_course_preview_learn_0".equals(tag)) {
                            return new ActivityCoursePreviewLearnBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_course_preview_learn is invalid. Received: ", tag));
                    case 13:
                        if ("layout/activity_course_type_0".equals(tag)) {
                            return new ActivityCourseTypeBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_course_type is invalid. Received: ", tag));
                    case 14:
                        if ("layout/activity_discount_0".equals(tag)) {
                            return new ActivityDiscountBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_discount is invalid. Received: ", tag));
                    case 15:
                        if ("layout/activity_feedback_0".equals(tag)) {
                            return new ActivityFeedbackBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_feedback is invalid. Received: ", tag));
                    case 16:
                        if ("layout/activity_full_screen_video_0".equals(tag)) {
                            return new ActivityFullScreenVideoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_full_screen_video is invalid. Received: ", tag));
                    case 17:
                        if ("layout/activity_full_screen_video_content_0".equals(tag)) {
                            return new ActivityFullScreenVideoContentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_full_screen_video_content is invalid. Received: ", tag));
                    case 18:
                        if ("layout/activity_full_screen_view_0".equals(tag)) {
                            return new ActivityFullScreenViewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_full_screen_view is invalid. Received: ", tag));
                    case 19:
                        if ("layout/activity_inapp_pramotion_0".equals(tag)) {
                            return new ActivityInappPramotionBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_inapp_pramotion is invalid. Received: ", tag));
                    case 20:
                        if ("layout/activity_intro_video_0".equals(tag)) {
                            return new ActivityIntroVideoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_intro_video is invalid. Received: ", tag));
                    case 21:
                        if ("layout/activity_lifetime_intro_0".equals(tag)) {
                            return new ActivityLifetimeIntroBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_lifetime_intro is invalid. Received: ", tag));
                    case 22:
                        if ("layout/activity_lifetime_offer_0".equals(tag)) {
                            return new ActivityLifetimeOfferBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_lifetime_offer is invalid. Received: ", tag));
                    case 23:
                        if ("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_main is invalid. Received: ", tag));
                    case 24:
                        if ("layout/activity_main_settings_0".equals(tag)) {
                            return new ActivityMainSettingsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_main_settings is invalid. Received: ", tag));
                    case 25:
                        if ("layout/activity_need_help_0".equals(tag)) {
                            return new ActivityNeedHelpBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_need_help is invalid. Received: ", tag));
                    case 26:
                        if ("layout/activity_night_mode_tutorial_0".equals(tag)) {
                            return new ActivityNightModeTutorialBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_night_mode_tutorial is invalid. Received: ", tag));
                    case 27:
                        if ("layout/activity_onboarding_0".equals(tag)) {
                            return new ActivityOnboardingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_onboarding is invalid. Received: ", tag));
                    case 28:
                        if ("layout/activity_pro_benefits_0".equals(tag)) {
                            return new ActivityProBenefitsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_pro_benefits is invalid. Received: ", tag));
                    case 29:
                        if ("layout/activity_pro_member_0".equals(tag)) {
                            return new ActivityProMemberBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_pro_member is invalid. Received: ", tag));
                    // activity_pro_offer1 is local id 30. Its expected tag keeps the digit before
                    // "_0", so a view tagged "layout/activity_pro_offer1" without the suffix fails
                    // this comparison and throws.
                    case 30:
                        if ("layout/activity_pro_offer1_0".equals(tag)) {
                            return new ActivityProOffer1Binding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_pro_offer1 is invalid. Received: ", tag));
                    case 31:
                        if ("layout/activity_pro_v2_0".equals(tag)) {
                            return new ActivityProV2Binding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_pro_v2 is invalid. Received: ", tag));
                    case 32:
                        if ("layout/activity_profile_v2_0".equals(tag)) {
                            return new ActivityProfileV2Binding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_profile_v2 is invalid. Received: ", tag));
                    case 33:
                        if ("layout/activity_program_0".equals(tag)) {
                            return new ActivityProgramBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_program is invalid. Received: ", tag));
                    case 34:
                        if ("layout/activity_program_detail_0".equals(tag)) {
                            return new ActivityProgramDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_program_detail is invalid. Received: ", tag));
                    case 35:
                        if ("layout/activity_progress_sync_0".equals(tag)) {
                            return new ActivityProgressSyncBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_progress_sync is invalid. Received: ", tag));
                    case 36:
                        if ("layout/activity_rate_us_0".equals(tag)) {
                            return new ActivityRateUsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_rate_us is invalid. Received: ", tag));
                    // activity_rating (37) and activity_rate_us (36) are separate layouts with
                    // separate tags and bindings. Neither case accepts the other's tag, so passing
                    // one layout's view with the other's layout id throws.
                    case 37:
                        if ("layout/activity_rating_0".equals(tag)) {
                            return new ActivityRatingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_rating is invalid. Received: ", tag));
                    case 38:
                        if ("layout/activity_scratch_card_offer_0".equals(tag)) {
                            return new ActivityScratchCardOfferBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_scratch_card_offer is invalid. Received: ", tag));
                    case 39:
                        if ("layout/activity_search_course_0".equals(tag)) {
                            return new ActivitySearchCourseBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_search_course is invalid. Received: ", tag));
                    case 40:
                        if ("layout/activity_search_program_0".equals(tag)) {
                            return new ActivitySearchProgramBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_search_program is invalid. Received: ", tag));
                    case 41:
                        if ("layout/activity_settings_0".equals(tag)) {
                            return new ActivitySettingsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_settings is invalid. Received: ", tag));
                    case 42:
                        if ("layout/activity_sign_up_0".equals(tag)) {
                            return new ActivitySignUpBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_sign_up is invalid. Received: ", tag));
                    case 43:
                        if ("layout/activity_single_time_offer_0".equals(tag)) {
                            return new ActivitySingleTimeOfferBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_single_time_offer is invalid. Received: ", tag));
                    // Cases 43 and 44 expect tags that differ only by the digit 1, and each
                    // accepts only its own. A view of activity_single_time_offer passed with
                    // activity_single_time_offer1's layout id throws here.
                    case 44:
                        if ("layout/activity_single_time_offer1_0".equals(tag)) {
                            return new ActivitySingleTimeOffer1Binding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_single_time_offer1 is invalid. Received: ", tag));
                    case 45:
                        if ("layout/activity_special_discount_0".equals(tag)) {
                            return new ActivitySpecialDiscountBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_special_discount is invalid. Received: ", tag));
                    case 46:
                        if ("layout/activity_special_trigger_discount_0".equals(tag)) {
                            return new ActivitySpecialTriggerDiscountBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_special_trigger_discount is invalid. Received: ", tag));
                    case 47:
                        if ("layout/activity_user_type_0".equals(tag)) {
                            return new ActivityUserTypeBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_user_type is invalid. Received: ", tag));
                    case 48:
                        if ("layout/activity_user_type2_0".equals(tag)) {
                            return new ActivityUserType2Binding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_user_type2 is invalid. Received: ", tag));
                    case 49:
                        if ("layout/activity_why_learn_0".equals(tag)) {
                            return new ActivityWhyLearnBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for activity_why_learn is invalid. Received: ", tag));
                    // Case 50 is the highest id this inner switch handles, at the edge of block 0.
                    // Its name is not an activity_ one, which shows that the blocks follow id
                    // ranges, not name prefixes.
                    case 50:
                        if ("layout/bs_add_phone_number_0".equals(tag)) {
                            return new BsAddPhoneNumberBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for bs_add_phone_number is invalid. Received: ", tag));
                }
                // This break would be reached only by an id from 1 to 50 with no case. Every such
                // id has one, so it leads to the final return null only if a future id were stored
                // without its case.
                break;
            // Block 1 covers local ids 51 to 100. bs_change_avatar at 51 is the first of them,
            // since (51 - 1) / 50 = 1.
            case 1:
                switch (localizedLayoutId) {
                    case 51:
                        if ("layout/bs_change_avatar_0".equals(tag)) {
                            return new BsChangeAvatarBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for bs_change_avatar is invalid. Received: ", tag));
                    case 52:
                        if ("layout/bs_code_verify_0".equals(tag)) {
                            return new BsCodeVerifyBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for bs_code_verify is invalid. Received: ", tag));
                    case 53:
                        if ("layout/bs_downloading_0".equals(tag)) {
                            return new BsDownloadingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for bs_downloading is invalid. Received: ", tag));
                    case 54:
                        if ("layout/bs_get_feedback_0".equals(tag)) {
                            return new BsGetFeedbackBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for bs_get_feedback is invalid. Received: ", tag));
                    case 55:
                        if ("layout/bs_highlight_info_0".equals(tag)) {
                            return new BsHighlightInfoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for bs_highlight_info is invalid. Received: ", tag));
                    case 56:
                        if ("layout/bs_individual_course_price_0".equals(tag)) {
                            return new BsIndividualCoursePriceBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for bs_individual_course_price is invalid. Received: ", tag));
                    case 57:
                        if ("layout/bs_need_help_0".equals(tag)) {
                            return new BsNeedHelpBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for bs_need_help is invalid. Received: ", tag));
                    case 58:
                        if ("layout/bs_recover_password_0".equals(tag)) {
                            return new BsRecoverPasswordBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for bs_recover_password is invalid. Received: ", tag));
                    case 59:
                        if ("layout/bs_reset_password_0".equals(tag)) {
                            return new BsResetPasswordBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for bs_reset_password is invalid. Received: ", tag));
                    case 60:
                        if ("layout/bs_verify_otp_0".equals(tag)) {
                            return new BsVerifyOtpBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for bs_verify_otp is invalid. Received: ", tag));
                    // drawer_layout is local id 61, and (61 - 1) / 50 = 1 places it in this block.
                    // Its expected tag follows the same "layout/" name "_0" scheme as the others,
                    // even though its name already ends in layout.
                    case 61:
                        if ("layout/drawer_layout_0".equals(tag)) {
                            return new DrawerLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for drawer_layout is invalid. Received: ", tag));
                    case 62:
                        if ("layout/fragment_certificate_download_0".equals(tag)) {
                            return new FragmentCertificateDownloadBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_certificate_download is invalid. Received: ", tag));
                    case 63:
                        if ("layout/fragment_certificate_preview_0".equals(tag)) {
                            return new FragmentCertificatePreviewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_certificate_preview is invalid. Received: ", tag));
                    case 64:
                        if ("layout/fragment_certificate_unlock_0".equals(tag)) {
                            return new FragmentCertificateUnlockBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_certificate_unlock is invalid. Received: ", tag));
                    case 65:
                        if ("layout/fragment_coming_soon_0".equals(tag)) {
                            return new FragmentComingSoonBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_coming_soon is invalid. Received: ", tag));
                    case 66:
                        if ("layout/fragment_compiler_0".equals(tag)) {
                            return new FragmentCompilerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_compiler is invalid. Received: ", tag));
                    case 67:
                        if ("layout/fragment_course_completion_0".equals(tag)) {
                            return new FragmentCourseCompletionBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_course_completion is invalid. Received: ", tag));
                    case 68:
                        if ("layout/fragment_course_index_0".equals(tag)) {
                            return new FragmentCourseIndexBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_course_index is invalid. Received: ", tag));
                    case 69:
                        if ("layout/fragment_course_learn_0".equals(tag)) {
                            return new FragmentCourseLearnBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_course_learn is invalid. Received: ", tag));
                    case 70:
                        if ("layout/fragment_course_ps_quiz_completion_0".equals(tag)) {
                            return new FragmentCoursePsQuizCompletionBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_course_ps_quiz_completion is invalid. Received: ", tag));
                    case 71:
                        if ("layout/fragment_discount_0".equals(tag)) {
                            return new FragmentDiscountBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_discount is invalid. Received: ", tag));
                    case 72:
                        if ("layout/fragment_home_0".equals(tag)) {
                            return new FragmentHomeBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_home is invalid. Received: ", tag));
                    case 73:
                        if ("layout/fragment_init_quiz_0".equals(tag)) {
                            return new FragmentInitQuizBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_init_quiz is invalid. Received: ", tag));
                    case 74:
                        if ("layout/fragment_learn_0".equals(tag)) {
                            return new FragmentLearnBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_learn is invalid. Received: ", tag));
                    case 75:
                        if ("layout/fragment_learn_tutorial_0".equals(tag)) {
                            return new FragmentLearnTutorialBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_learn_tutorial is invalid. Received: ", tag));
                    case 76:
                        if ("layout/fragment_login_0".equals(tag)) {
                            return new FragmentLoginBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_login is invalid. Received: ", tag));
                    case 77:
                        if ("layout/fragment_logout_0".equals(tag)) {
                            return new FragmentLogoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_logout is invalid. Received: ", tag));
                    case 78:
                        if ("layout/fragment_no_limitation_0".equals(tag)) {
                            return new FragmentNoLimitationBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_no_limitation is invalid. Received: ", tag));
                    case 79:
                        if ("layout/fragment_notification_0".equals(tag)) {
                            return new FragmentNotificationBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_notification is invalid. Received: ", tag));
                    case 80:
                        if ("layout/fragment_on_boarding_0".equals(tag)) {
                            return new FragmentOnBoardingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_on_boarding is invalid. Received: ", tag));
                    case 81:
                        if ("layout/fragment_on_boarding_end_0".equals(tag)) {
                            return new FragmentOnBoardingEndBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_on_boarding_end is invalid. Received: ", tag));
                    case 82:
                        if ("layout/fragment_on_boarding_start_0".equals(tag)) {
                            return new FragmentOnBoardingStartBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_on_boarding_start is invalid. Received: ", tag));
                    case 83:
                        if ("layout/fragment_playground_console_0".equals(tag)) {
                            return new FragmentPlaygroundConsoleBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_playground_console is invalid. Received: ", tag));
                    case 84:
                        if ("layout/fragment_playground_output_0".equals(tag)) {
                            return new FragmentPlaygroundOutputBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_playground_output is invalid. Received: ", tag));
                    case 85:
                        if ("layout/fragment_playground_web_output_0".equals(tag)) {
                            return new FragmentPlaygroundWebOutputBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_playground_web_output is invalid. Received: ", tag));
                    case 86:
                        if ("layout/fragment_pluralsight_v2_0".equals(tag)) {
                            return new FragmentPluralsightV2Binding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_pluralsight_v2 is invalid. Received: ", tag));
                    case 87:
                        if ("layout/fragment_privacy_terms_0".equals(tag)) {
                            return new FragmentPrivacyTermsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_privacy_terms is invalid. Received: ", tag));
                    case 88:
                        if ("layout/fragment_pro_banner_0".equals(tag)) {
                            return new FragmentProBannerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_pro_banner is invalid. Received: ", tag));
                    case 89:
                        if ("layout/fragment_pro_billing_0".equals(tag)) {
                            return new FragmentProBillingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_pro_billing is invalid. Received: ", tag));
                    case 90:
                        if ("layout/fragment_pro_lifetime_0".equals(tag)) {
                            return new FragmentProLifetimeBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_pro_lifetime is invalid. Received: ", tag));
                    case 91:
                        if ("layout/fragment_program_category_0".equals(tag)) {
                            return new FragmentProgramCategoryBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_program_category is invalid. Received: ", tag));
                    // fragment_program_category_list (92) and fragment_program_category (91)
                    // expect different full tags. equals compares the whole string, so a view
                    // tagged "layout/fragment_program_category_0" throws if it is passed with
                    // layout id of the list layout.
                    case 92:
                        if ("layout/fragment_program_category_list_0".equals(tag)) {
                            return new FragmentProgramCategoryListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_program_category_list is invalid. Received: ", tag));
                    case 93:
                        if ("layout/fragment_program_list_0".equals(tag)) {
                            return new FragmentProgramListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_program_list is invalid. Received: ", tag));
                    case 94:
                        if ("layout/fragment_program_view_0".equals(tag)) {
                            return new FragmentProgramViewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_program_view is invalid. Received: ", tag));
                    case 95:
                        if ("layout/fragment_programming_hub_beta_0".equals(tag)) {
                            return new FragmentProgrammingHubBetaBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_programming_hub_beta is invalid. Received: ", tag));
                    case 96:
                        if ("layout/fragment_promo_bottom_sheet_dialog_0".equals(tag)) {
                            return new FragmentPromoBottomSheetDialogBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_promo_bottom_sheet_dialog is invalid. Received: ", tag));
                    case 97:
                        if ("layout/fragment_quiz_0".equals(tag)) {
                            return new FragmentQuizBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_quiz is invalid. Received: ", tag));
                    case 98:
                        if ("layout/fragment_quiz_result_0".equals(tag)) {
                            return new FragmentQuizResultBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_quiz_result is invalid. Received: ", tag));
                    case 99:
                        if ("layout/fragment_sign_up_0".equals(tag)) {
                            return new FragmentSignUpBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_sign_up is invalid. Received: ", tag));
                    // Case 100 is the last inline case: fragment_sign_up_email lands here because
                    // (100 - 1) / 50 = 1, while fragment_sound at 101 goes to bindLayout.
                    case 100:
                        if ("layout/fragment_sign_up_email_0".equals(tag)) {
                            return new FragmentSignUpEmailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(b.concat("The tag for fragment_sign_up_email is invalid. Received: ", tag));
                }
                // Ids 51 to 100 each have a case above, so this break, like the one in block 0,
                // only leads to return null for an id stored without a matching case.
                break;
            // Block 2 holds local ids 101 to 135: (101 - 1) / 50 = 2 and (135 - 1) / 50 = 2. The
            // tag handed to bindLayout has already passed the null check, so bindLayout only has
            // to compare values.
            case 2:
                return bindLayout(bindingComponent, view, localizedLayoutId, tag);
        }
        // Reached for a block number with no case, which takes a local id of 151 or more, or after
        // one of the breaks above. The answer is null, the same as for an unknown layout.
        return null;
    }

    /**
     * Multi-root form of getDataBinder; it never returns a binding. It returns null when views is
     * null or empty, when the layout id is not in layoutIds, or when the first view has a tag. It
     * throws RuntimeException only when the layout is known and the first view has no tag. Only
     * views[0] is read; the rest of the array is ignored.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The conditions short-circuit from left to right. views.length is read only after the
        // null check, and views[0] only after the length check, so an empty array returns null
        // without indexing. Example: a known layout whose views[0] is tagged
        // "layout/fragment_home_0" returns null here.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Only an untagged first view of a known layout gets here, and it gets the same message as
        // a missing tag in the single-view form.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse lookup from a tag string to the layout id. It returns 0 both for a null tag and for
     * a tag that is not a key, such as "layout/fragment_home" without "_0", so a caller cannot
     * tell those two cases apart.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // tmpVal is assigned inside the condition so the map is searched only once. The null test
        // on tag comes first, so a null tag never reaches the map.
        if (tag == null || (tmpVal = LayoutIdLookup.layoutTags.get(tag)) == null) {
            return 0;
        }
        // Unboxes the stored layout id. For "layout/activity_about_0" this is the same value that
        // layoutIds maps to local id 1, so getLayoutId followed by getDataBinder brings a tag back
        // to its own case.
        return tmpVal.intValue();
    }

    /**
     * Looks the id up in BrIdLookup: 0 gives "_all", 1 gives "data" and 2 gives "listener". Any
     * other id, negatives included, gives null, because SparseArray.get returns null for an absent
     * key.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return BrIdLookup.names.get(localId);
    }

    /**
     * Handles local ids 101 to 135, the third block of getDataBinder, with the same check in each
     * case: the binding is built when the tag equals the layout's expected string, and
     * IllegalArgumentException is thrown otherwise. It takes a local id, not a layout id, so a
     * direct caller must first translate through layoutIds. If tag is null, every case compares
     * false and throws IllegalArgumentException rather than the RuntimeException that
     * getDataBinder uses for a missing tag.
     */
    public final ViewDataBinding bindLayout(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // Ids below 101 have no case here even though they are valid local ids; they fall to
        // default and return null, so this method cannot stand in for the inline blocks.
        switch (localizedLayoutId) {
            // fragment_sound at local id 101 is the first id in this block, reached through (101 -
            // 1) / 50 = 2 in getDataBinder.
            case 101:
                // As in getDataBinder, the literal calls equals, so a tag of any other type fails
                // the comparison instead of raising a cast error.
                if ("layout/fragment_sound_0".equals(tag)) {
                    return new FragmentSoundBinding(bindingComponent, view);
                }
                // A tagged view whose tag is not "layout/fragment_sound_0" ends here with an
                // IllegalArgumentException whose message names fragment_sound as the expected
                // layout.
                throw new IllegalArgumentException(b.concat("The tag for fragment_sound is invalid. Received: ", tag));
            case 102:
                if ("layout/fragment_unlock_by_0".equals(tag)) {
                    return new FragmentUnlockByBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for fragment_unlock_by is invalid. Received: ", tag));
            case 103:
                if ("layout/layout_certi_desc_0".equals(tag)) {
                    return new LayoutCertiDescBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for layout_certi_desc is invalid. Received: ", tag));
            case 104:
                if ("layout/layout_certificate_index_0".equals(tag)) {
                    return new LayoutCertificateIndexBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for layout_certificate_index is invalid. Received: ", tag));
            case 105:
                if ("layout/layout_common_search_bar_0".equals(tag)) {
                    return new LayoutCommonSearchBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for layout_common_search_bar is invalid. Received: ", tag));
            case 106:
                if ("layout/layout_course_icon_image_0".equals(tag)) {
                    return new LayoutCourseIconImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for layout_course_icon_image is invalid. Received: ", tag));
            case 107:
                if ("layout/layout_course_large_icon_image_0".equals(tag)) {
                    return new LayoutCourseLargeIconImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for layout_course_large_icon_image is invalid. Received: ", tag));
            case 108:
                if ("layout/layout_enroll_index_0".equals(tag)) {
                    return new LayoutEnrollIndexBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for layout_enroll_index is invalid. Received: ", tag));
            case 109:
                if ("layout/layout_list_header_0".equals(tag)) {
                    return new LayoutListHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for layout_list_header is invalid. Received: ", tag));
            case 110:
                if ("layout/layout_player_controller_0".equals(tag)) {
                    return new LayoutPlayerControllerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for layout_player_controller is invalid. Received: ", tag));
            case 111:
                if ("layout/layout_quiz_index_0".equals(tag)) {
                    return new LayoutQuizIndexBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for layout_quiz_index is invalid. Received: ", tag));
            case 112:
                if ("layout/layout_why_pro_0".equals(tag)) {
                    return new LayoutWhyProBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for layout_why_pro is invalid. Received: ", tag));
            // The row_ layouts start here at local id 113 and run to 133; after them come the two
            // toolbar layouts at 134 and 135. Each one keeps its own full tag literal.
            case 113:
                if ("layout/row_avatar_0".equals(tag)) {
                    return new RowAvatarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_avatar is invalid. Received: ", tag));
            case 114:
                if ("layout/row_certificates_0".equals(tag)) {
                    return new RowCertificatesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_certificates is invalid. Received: ", tag));
            case 115:
                if ("layout/row_course_learn_subtopic_item_0".equals(tag)) {
                    return new RowCourseLearnSubtopicItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_course_learn_subtopic_item is invalid. Received: ", tag));
            // Cases 115 and 116 expect different tags even though one layout name extends the
            // other; the extra "_ongoing" decides which binding is built, and a view of one passed
            // with the other's layout id throws.
            case 116:
                if ("layout/row_course_learn_subtopic_ongoing_item_0".equals(tag)) {
                    return new RowCourseLearnSubtopicOngoingItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_course_learn_subtopic_ongoing_item is invalid. Received: ", tag));
            // row_courses at 117 and the row_courses_ cases after it each expect their own full
            // tag. A view of row_courses_full fails here because this case wants
            // "layout/row_courses_0", not "layout/row_courses_full_0".
            case 117:
                if ("layout/row_courses_0".equals(tag)) {
                    return new RowCoursesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_courses is invalid. Received: ", tag));
            case 118:
                if ("layout/row_courses_full_0".equals(tag)) {
                    return new RowCoursesFullBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_courses_full is invalid. Received: ", tag));
            case 119:
                if ("layout/row_courses_index_0".equals(tag)) {
                    return new RowCoursesIndexBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_courses_index is invalid. Received: ", tag));
            case 120:
                if ("layout/row_courses_learn_index_0".equals(tag)) {
                    return new RowCoursesLearnIndexBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_courses_learn_index is invalid. Received: ", tag));
            case 121:
                if ("layout/row_courses_new_badge_0".equals(tag)) {
                    return new RowCoursesNewBadgeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_courses_new_badge is invalid. Received: ", tag));
            case 122:
                if ("layout/row_courses_new_end_0".equals(tag)) {
                    return new RowCoursesNewEndBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_courses_new_end is invalid. Received: ", tag));
            case 123:
                if ("layout/row_courses_new_start_0".equals(tag)) {
                    return new RowCoursesNewStartBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_courses_new_start is invalid. Received: ", tag));
            case 124:
                if ("layout/row_courses_profile_0".equals(tag)) {
                    return new RowCoursesProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_courses_profile is invalid. Received: ", tag));
            case 125:
                if ("layout/row_faq_item_0".equals(tag)) {
                    return new RowFaqItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_faq_item is invalid. Received: ", tag));
            case 126:
                if ("layout/row_header_common_0".equals(tag)) {
                    return new RowHeaderCommonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_header_common is invalid. Received: ", tag));
            case 127:
                if ("layout/row_item_benefits_0".equals(tag)) {
                    return new RowItemBenefitsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_item_benefits is invalid. Received: ", tag));
            case 128:
                if ("layout/row_item_onetime_offer_0".equals(tag)) {
                    return new RowItemOnetimeOfferBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_item_onetime_offer is invalid. Received: ", tag));
            case 129:
                if ("layout/row_item_scratch_card_offer_0".equals(tag)) {
                    return new RowItemScratchCardOfferBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_item_scratch_card_offer is invalid. Received: ", tag));
            case 130:
                if ("layout/row_learn_completed_items_0".equals(tag)) {
                    return new RowLearnCompletedItemsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_learn_completed_items is invalid. Received: ", tag));
            case 131:
                if ("layout/row_learn_items_0".equals(tag)) {
                    return new RowLearnItemsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_learn_items is invalid. Received: ", tag));
            case 132:
                if ("layout/row_program_category_0".equals(tag)) {
                    return new RowProgramCategoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_program_category is invalid. Received: ", tag));
            case 133:
                if ("layout/row_search_program_item_0".equals(tag)) {
                    return new RowSearchProgramItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for row_search_program_item is invalid. Received: ", tag));
            // toolbar_with_back_nav at 134 and toolbar_with_text at 135 are the last two entries
            // and follow the same check as the row_ cases.
            case 134:
                if ("layout/toolbar_with_back_nav_0".equals(tag)) {
                    return new ToolbarWithBackNavBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for toolbar_with_back_nav is invalid. Received: ", tag));
            // Case 135 is the highest local id in layoutIds. A layout added at 136 needs its own
            // case here, since (136 - 1) / 50 = 2 still routes it to this method.
            case 135:
                if ("layout/toolbar_with_text_0".equals(tag)) {
                    return new ToolbarWithTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(b.concat("The tag for toolbar_with_text is invalid. Received: ", tag));
            // Any id without a case, such as 0, an id under 101 or one above 135, returns null
            // instead of throwing, and getDataBinder passes that null straight back to its caller.
            default:
                return null;
        }
    }
}
