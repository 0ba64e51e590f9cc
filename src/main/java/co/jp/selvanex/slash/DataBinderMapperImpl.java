/*
 * Builds Android Data Binding objects for the app's layouts and translates between layout resource
 * ids, view tags and bindable property names. getDataBinder first turns an R.layout id into a
 * dense number from 1 to 82 through INTERNAL_LAYOUT_ID_LOOKUP. It then rejects a tagless root view
 * and hands the number to one of two switch methods, split at 50. Each case compares the tag to
 * the one string its layout accepts and either constructs the matching binding class or throws.
 * getLayoutId runs the other way, from tag string back to resource id, and convertBrIdToString
 * names property ids; both read tables in nested holder classes that fill themselves on first use.
 * collectDependencies returns two further mappers for the data binding runtime to use alongside
 * this one.
 */
package co.jp.selvanex.slash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.databinding.ActivityCameraBindingImpl;
import co.jp.selvanex.slash.databinding.ActivityForgotPasswordBindingImpl;
import co.jp.selvanex.slash.databinding.ActivityInputInfoBindingImpl;
import co.jp.selvanex.slash.databinding.ActivityLoginBindingImpl;
import co.jp.selvanex.slash.databinding.ActivityMainBindingImpl;
import co.jp.selvanex.slash.databinding.ActivityPlayerAdviceVideoBindingImpl;
import co.jp.selvanex.slash.databinding.ActivityPreLoginBindingImpl;
import co.jp.selvanex.slash.databinding.ActivityPreviewBindingImpl;
import co.jp.selvanex.slash.databinding.ActivitySignUpBindingImpl;
import co.jp.selvanex.slash.databinding.ActivitySplashBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentAdviceBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentAdviceCreateBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentCategoryVideoBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentChangePasswordBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentChartPreBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentChartWeightBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentChatBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentCommentAdviceBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentCommentBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentCommentEnglishLessonBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentConversionBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentCustomerProfileBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentEditProfileBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentEnglishBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentEventBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentEventDetailBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentEventListBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentFollowBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentFollowTabBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentHasTagsBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentMainMenuBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentMainNoteBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentMainNotificationBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentMainTimeLineBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentMandalaBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentMandalaCreateBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentMandalaSettingThemesBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentMyPageBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentNoteCreateBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentNoteListBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentNotePatternBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentNotePreviewBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentPlayerVideoBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentPremiumBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentPremiumInfoBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentPremiumSuccessBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentQuesionBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentSchoolBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentStoreBindingImpl;
import co.jp.selvanex.slash.databinding.FragmentTabVideosBindingImpl;
import co.jp.selvanex.slash.databinding.ItemAdviceHeaderBindingImpl;
import co.jp.selvanex.slash.databinding.ItemAdviceNormalBindingImpl;
import co.jp.selvanex.slash.databinding.ItemChatReceiverMediaBindingImpl;
import co.jp.selvanex.slash.databinding.ItemChatReceiverTextBindingImpl;
import co.jp.selvanex.slash.databinding.ItemChatSenderMediaBindingImpl;
import co.jp.selvanex.slash.databinding.ItemChatSenderTextBindingImpl;
import co.jp.selvanex.slash.databinding.ItemCommentAdviceBindingImpl;
import co.jp.selvanex.slash.databinding.ItemCommentBindingImpl;
import co.jp.selvanex.slash.databinding.ItemCommentEnglishBindingImpl;
import co.jp.selvanex.slash.databinding.ItemCommentLoadmoreBindingImpl;
import co.jp.selvanex.slash.databinding.ItemConversionBindingImpl;
import co.jp.selvanex.slash.databinding.ItemEnglishBindingImpl;
import co.jp.selvanex.slash.databinding.ItemEventBindingImpl;
import co.jp.selvanex.slash.databinding.ItemEventFullBindingImpl;
import co.jp.selvanex.slash.databinding.ItemFollowFollowingBindingImpl;
import co.jp.selvanex.slash.databinding.ItemMandalaBindingImpl;
import co.jp.selvanex.slash.databinding.ItemMandalaTargetBindingImpl;
import co.jp.selvanex.slash.databinding.ItemMenuVideoItemBindingImpl;
import co.jp.selvanex.slash.databinding.ItemNoteBindingImpl;
import co.jp.selvanex.slash.databinding.ItemNoteMenuBindingImpl;
import co.jp.selvanex.slash.databinding.ItemNotificationBindingImpl;
import co.jp.selvanex.slash.databinding.ItemQuestionBindingImpl;
import co.jp.selvanex.slash.databinding.ItemSearchBindingImpl;
import co.jp.selvanex.slash.databinding.ItemSelectHashtagBindingImpl;
import co.jp.selvanex.slash.databinding.ItemTemplateBindingImpl;
import co.jp.selvanex.slash.databinding.ItemTimeLineBindingImpl;
import co.jp.selvanex.slash.databinding.ItemUserProfileCountBindingImpl;
import co.jp.selvanex.slash.databinding.ItemUserProfileHeaderBindingImpl;
import co.jp.selvanex.slash.databinding.ItemUserProfileInfoBindingImpl;
import co.jp.selvanex.slash.databinding.ItemUserProfileNormalBindingImpl;
import co.jp.selvanex.slash.databinding.ItemVideoBindingImpl;
import co.jp.selvanex.slash.databinding.LayoutSnapBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields: every table is static and filled once per class load, so any instance
 * gives the same answers. The constants below give each layout a number from 1 to 82 in the order
 * activities, fragments, list items, then layout_snap. That same order is used by the switch cases
 * and by the inner tag table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get answers 0 for a key it does not hold,
   * and getDataBinder reads 0 as "not one of these layouts". A layout given 0 here could never
   * reach its switch case.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYINPUTINFO = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPLAYERADVICEVIDEO = 6;

  private static final int LAYOUT_ACTIVITYPRELOGIN = 7;

  private static final int LAYOUT_ACTIVITYPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYSIGNUP = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  /**
   * Fragment layouts take 11 to 50; with the ten activities at 1 to 10 they exactly fill the range
   * internalGetViewDataBinding0 handles.
   */
  private static final int LAYOUT_FRAGMENTADVICE = 11;

  private static final int LAYOUT_FRAGMENTADVICECREATE = 12;

  private static final int LAYOUT_FRAGMENTCATEGORYVIDEO = 13;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 14;

  private static final int LAYOUT_FRAGMENTCHARTPRE = 15;

  private static final int LAYOUT_FRAGMENTCHARTWEIGHT = 16;

  private static final int LAYOUT_FRAGMENTCHAT = 17;

  private static final int LAYOUT_FRAGMENTCOMMENT = 18;

  private static final int LAYOUT_FRAGMENTCOMMENTADVICE = 19;

  private static final int LAYOUT_FRAGMENTCOMMENTENGLISHLESSON = 20;

  private static final int LAYOUT_FRAGMENTCONVERSION = 21;

  private static final int LAYOUT_FRAGMENTCUSTOMERPROFILE = 22;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 23;

  private static final int LAYOUT_FRAGMENTENGLISH = 24;

  private static final int LAYOUT_FRAGMENTEVENT = 25;

  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 26;

  private static final int LAYOUT_FRAGMENTEVENTLIST = 27;

  private static final int LAYOUT_FRAGMENTFOLLOW = 28;

  private static final int LAYOUT_FRAGMENTFOLLOWTAB = 29;

  private static final int LAYOUT_FRAGMENTHASTAGS = 30;

  private static final int LAYOUT_FRAGMENTMAINMENU = 31;

  private static final int LAYOUT_FRAGMENTMAINNOTE = 32;

  private static final int LAYOUT_FRAGMENTMAINNOTIFICATION = 33;

  private static final int LAYOUT_FRAGMENTMAINTIMELINE = 34;

  private static final int LAYOUT_FRAGMENTMANDALA = 35;

  private static final int LAYOUT_FRAGMENTMANDALACREATE = 36;

  private static final int LAYOUT_FRAGMENTMANDALASETTINGTHEMES = 37;

  private static final int LAYOUT_FRAGMENTMYPAGE = 38;

  private static final int LAYOUT_FRAGMENTNOTECREATE = 39;

  private static final int LAYOUT_FRAGMENTNOTELIST = 40;

  private static final int LAYOUT_FRAGMENTNOTEPATTERN = 41;

  private static final int LAYOUT_FRAGMENTNOTEPREVIEW = 42;

  private static final int LAYOUT_FRAGMENTPLAYERVIDEO = 43;

  private static final int LAYOUT_FRAGMENTPREMIUM = 44;

  private static final int LAYOUT_FRAGMENTPREMIUMINFO = 45;

  private static final int LAYOUT_FRAGMENTPREMIUMSUCCESS = 46;

  private static final int LAYOUT_FRAGMENTQUESION = 47;

  private static final int LAYOUT_FRAGMENTSCHOOL = 48;

  private static final int LAYOUT_FRAGMENTSTORE = 49;

  /**
   * Number 50 is the last one the first switch method receives: (50 - 1) / 50 = 49 / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_FRAGMENTTABVIDEOS = 50;

  /**
   * Item layouts start at 51, the first number that getDataBinder sends to
   * internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMADVICEHEADER = 51;

  private static final int LAYOUT_ITEMADVICENORMAL = 52;

  private static final int LAYOUT_ITEMCHATRECEIVERMEDIA = 53;

  private static final int LAYOUT_ITEMCHATRECEIVERTEXT = 54;

  private static final int LAYOUT_ITEMCHATSENDERMEDIA = 55;

  private static final int LAYOUT_ITEMCHATSENDERTEXT = 56;

  private static final int LAYOUT_ITEMCOMMENT = 57;

  private static final int LAYOUT_ITEMCOMMENTADVICE = 58;

  private static final int LAYOUT_ITEMCOMMENTENGLISH = 59;

  private static final int LAYOUT_ITEMCOMMENTLOADMORE = 60;

  private static final int LAYOUT_ITEMCONVERSION = 61;

  private static final int LAYOUT_ITEMENGLISH = 62;

  private static final int LAYOUT_ITEMEVENT = 63;

  private static final int LAYOUT_ITEMEVENTFULL = 64;

  private static final int LAYOUT_ITEMFOLLOWFOLLOWING = 65;

  private static final int LAYOUT_ITEMMANDALA = 66;

  private static final int LAYOUT_ITEMMANDALATARGET = 67;

  private static final int LAYOUT_ITEMMENUVIDEOITEM = 68;

  private static final int LAYOUT_ITEMNOTE = 69;

  private static final int LAYOUT_ITEMNOTEMENU = 70;

  private static final int LAYOUT_ITEMNOTIFICATION = 71;

  private static final int LAYOUT_ITEMQUESTION = 72;

  private static final int LAYOUT_ITEMSEARCH = 73;

  private static final int LAYOUT_ITEMSELECTHASHTAG = 74;

  private static final int LAYOUT_ITEMTEMPLATE = 75;

  private static final int LAYOUT_ITEMTIMELINE = 76;

  private static final int LAYOUT_ITEMUSERPROFILECOUNT = 77;

  private static final int LAYOUT_ITEMUSERPROFILEHEADER = 78;

  private static final int LAYOUT_ITEMUSERPROFILEINFO = 79;

  private static final int LAYOUT_ITEMUSERPROFILENORMAL = 80;

  private static final int LAYOUT_ITEMVIDEO = 81;

  /**
   * 82 is the highest number, and (82 - 1) / 50 = 1, so the second method covers 51 to 82. A
   * number of 101 or more would give 2, which no case in getDataBinder handles, so that layout
   * would get null.
   */
  private static final int LAYOUT_LAYOUTSNAP = 82;

  /**
   * Turns R.layout resource ids into the small numbers above so the switches can run on 1 to 82.
   * The argument 82 is only the initial capacity and equals the number of entries put in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // Runs once when the class is initialised. Each put pairs one layout resource with its
    // constant. A layout left out here would make getDataBinder return null for it even though its
    // switch case exists, because the lookup would give 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_info, LAYOUT_ACTIVITYINPUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_advice_video, LAYOUT_ACTIVITYPLAYERADVICEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_login, LAYOUT_ACTIVITYPRELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advice, LAYOUT_FRAGMENTADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advice_create, LAYOUT_FRAGMENTADVICECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_video, LAYOUT_FRAGMENTCATEGORYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart_pre, LAYOUT_FRAGMENTCHARTPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart_weight, LAYOUT_FRAGMENTCHARTWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_advice, LAYOUT_FRAGMENTCOMMENTADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_english_lesson, LAYOUT_FRAGMENTCOMMENTENGLISHLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversion, LAYOUT_FRAGMENTCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_profile, LAYOUT_FRAGMENTCUSTOMERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_english, LAYOUT_FRAGMENTENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_list, LAYOUT_FRAGMENTEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_tab, LAYOUT_FRAGMENTFOLLOWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_has_tags, LAYOUT_FRAGMENTHASTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_note, LAYOUT_FRAGMENTMAINNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_notification, LAYOUT_FRAGMENTMAINNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_time_line, LAYOUT_FRAGMENTMAINTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mandala, LAYOUT_FRAGMENTMANDALA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mandala_create, LAYOUT_FRAGMENTMANDALACREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mandala_setting_themes, LAYOUT_FRAGMENTMANDALASETTINGTHEMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note_create, LAYOUT_FRAGMENTNOTECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note_list, LAYOUT_FRAGMENTNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note_pattern, LAYOUT_FRAGMENTNOTEPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note_preview, LAYOUT_FRAGMENTNOTEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_video, LAYOUT_FRAGMENTPLAYERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_info, LAYOUT_FRAGMENTPREMIUMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_success, LAYOUT_FRAGMENTPREMIUMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quesion, LAYOUT_FRAGMENTQUESION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school, LAYOUT_FRAGMENTSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_videos, LAYOUT_FRAGMENTTABVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advice_header, LAYOUT_ITEMADVICEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advice_normal, LAYOUT_ITEMADVICENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_receiver_media, LAYOUT_ITEMCHATRECEIVERMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_receiver_text, LAYOUT_ITEMCHATRECEIVERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_sender_media, LAYOUT_ITEMCHATSENDERMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_sender_text, LAYOUT_ITEMCHATSENDERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_advice, LAYOUT_ITEMCOMMENTADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_english, LAYOUT_ITEMCOMMENTENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_loadmore, LAYOUT_ITEMCOMMENTLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversion, LAYOUT_ITEMCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_english, LAYOUT_ITEMENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_full, LAYOUT_ITEMEVENTFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_following, LAYOUT_ITEMFOLLOWFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mandala, LAYOUT_ITEMMANDALA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mandala_target, LAYOUT_ITEMMANDALATARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_video_item, LAYOUT_ITEMMENUVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note, LAYOUT_ITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note_menu, LAYOUT_ITEMNOTEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_hashtag, LAYOUT_ITEMSELECTHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template, LAYOUT_ITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_line, LAYOUT_ITEMTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_profile_count, LAYOUT_ITEMUSERPROFILECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_profile_header, LAYOUT_ITEMUSERPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_profile_info, LAYOUT_ITEMUSERPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_profile_normal, LAYOUT_ITEMUSERPROFILENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_snap, LAYOUT_LAYOUTSNAP);
  }

  /**
   * Builds the binding for numbers 1 to 50, the activity and fragment layouts. Each case accepts
   * exactly one tag string. The test is the literal's equals, so a tag that is not a String simply
   * fails to match instead of causing a cast error. A matching number with a different tag throws
   * IllegalArgumentException naming the layout and the tag received, rather than building a
   * binding for the wrong view tree.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case ends in either return or throw, so control never falls through from one case into
    // the next. The order of the cases does not affect which one runs.
    switch(internalId) {
      // Worked example: getDataBinder with R.layout.activity_camera gets 1 from the lookup, and (1
      // - 1) / 50 = 0 routes here. A root view tagged "layout/activity_camera_0" then yields a new
      // ActivityCameraBindingImpl built from the caller's component and view.
      case  LAYOUT_ACTIVITYCAMERA: {
        if ("layout/activity_camera_0".equals(tag)) {
          return new ActivityCameraBindingImpl(component, view);
        }
        // Reached when the number says activity_camera but the view's tag is some other non-null
        // value, such as the tag of a different layout. The message includes the tag's string form
        // so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      // Same test-then-build shape as the cases before it. Changing a tag literal here without the
      // matching key in InnerLayoutIdLookup would make getLayoutId and getDataBinder disagree
      // about that layout.
      case  LAYOUT_ACTIVITYINPUTINFO: {
        if ("layout/activity_input_info_0".equals(tag)) {
          return new ActivityInputInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYERADVICEVIDEO: {
        if ("layout/activity_player_advice_video_0".equals(tag)) {
          return new ActivityPlayerAdviceVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_advice_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRELOGIN: {
        if ("layout/activity_pre_login_0".equals(tag)) {
          return new ActivityPreLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEW: {
        if ("layout/activity_preview_0".equals(tag)) {
          return new ActivityPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // First fragment case, number 11. Fragment bindings are built the same way as activity ones,
      // from the component and the root view only, with no extra arguments.
      case  LAYOUT_FRAGMENTADVICE: {
        if ("layout/fragment_advice_0".equals(tag)) {
          return new FragmentAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVICECREATE: {
        if ("layout/fragment_advice_create_0".equals(tag)) {
          return new FragmentAdviceCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advice_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYVIDEO: {
        if ("layout/fragment_category_video_0".equals(tag)) {
          return new FragmentCategoryVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARTPRE: {
        if ("layout/fragment_chart_pre_0".equals(tag)) {
          return new FragmentChartPreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chart_pre is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARTWEIGHT: {
        if ("layout/fragment_chart_weight_0".equals(tag)) {
          return new FragmentChartWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chart_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENT: {
        if ("layout/fragment_comment_0".equals(tag)) {
          return new FragmentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTADVICE: {
        if ("layout/fragment_comment_advice_0".equals(tag)) {
          return new FragmentCommentAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTENGLISHLESSON: {
        if ("layout/fragment_comment_english_lesson_0".equals(tag)) {
          return new FragmentCommentEnglishLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_english_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSION: {
        if ("layout/fragment_conversion_0".equals(tag)) {
          return new FragmentConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERPROFILE: {
        if ("layout/fragment_customer_profile_0".equals(tag)) {
          return new FragmentCustomerProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENGLISH: {
        if ("layout/fragment_english_0".equals(tag)) {
          return new FragmentEnglishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_english is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENT: {
        if ("layout/fragment_event_0".equals(tag)) {
          return new FragmentEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTDETAIL: {
        if ("layout/fragment_event_detail_0".equals(tag)) {
          return new FragmentEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTLIST: {
        if ("layout/fragment_event_list_0".equals(tag)) {
          return new FragmentEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOW: {
        if ("layout/fragment_follow_0".equals(tag)) {
          return new FragmentFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWTAB: {
        if ("layout/fragment_follow_tab_0".equals(tag)) {
          return new FragmentFollowTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHASTAGS: {
        if ("layout/fragment_has_tags_0".equals(tag)) {
          return new FragmentHasTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_has_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMENU: {
        if ("layout/fragment_main_menu_0".equals(tag)) {
          return new FragmentMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINNOTE: {
        if ("layout/fragment_main_note_0".equals(tag)) {
          return new FragmentMainNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_note is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINNOTIFICATION: {
        if ("layout/fragment_main_notification_0".equals(tag)) {
          return new FragmentMainNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTIMELINE: {
        if ("layout/fragment_main_time_line_0".equals(tag)) {
          return new FragmentMainTimeLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_time_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANDALA: {
        if ("layout/fragment_mandala_0".equals(tag)) {
          return new FragmentMandalaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mandala is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANDALACREATE: {
        if ("layout/fragment_mandala_create_0".equals(tag)) {
          return new FragmentMandalaCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mandala_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANDALASETTINGTHEMES: {
        if ("layout/fragment_mandala_setting_themes_0".equals(tag)) {
          return new FragmentMandalaSettingThemesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mandala_setting_themes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGE: {
        if ("layout/fragment_my_page_0".equals(tag)) {
          return new FragmentMyPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTECREATE: {
        if ("layout/fragment_note_create_0".equals(tag)) {
          return new FragmentNoteCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTELIST: {
        if ("layout/fragment_note_list_0".equals(tag)) {
          return new FragmentNoteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTEPATTERN: {
        if ("layout/fragment_note_pattern_0".equals(tag)) {
          return new FragmentNotePatternBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_pattern is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTEPREVIEW: {
        if ("layout/fragment_note_preview_0".equals(tag)) {
          return new FragmentNotePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERVIDEO: {
        if ("layout/fragment_player_video_0".equals(tag)) {
          return new FragmentPlayerVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUM: {
        if ("layout/fragment_premium_0".equals(tag)) {
          return new FragmentPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMINFO: {
        if ("layout/fragment_premium_info_0".equals(tag)) {
          return new FragmentPremiumInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMSUCCESS: {
        if ("layout/fragment_premium_success_0".equals(tag)) {
          return new FragmentPremiumSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_success is invalid. Received: " + tag);
      }
      // The accepted tag follows the layout name as spelled, fragment_quesion; any other spelling
      // of the tag throws here.
      case  LAYOUT_FRAGMENTQUESION: {
        if ("layout/fragment_quesion_0".equals(tag)) {
          return new FragmentQuesionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quesion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHOOL: {
        if ("layout/fragment_school_0".equals(tag)) {
          return new FragmentSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORE: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new FragmentStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      // Last case of the first range, number 50. A layout added after it must be numbered 51 or
      // higher and placed in the second method.
      case  LAYOUT_FRAGMENTTABVIDEOS: {
        if ("layout/fragment_tab_videos_0".equals(tag)) {
          return new FragmentTabVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_videos is invalid. Received: " + tag);
      }
    }
    // Numbers 1 to 50 all have a case above, so when called from getDataBinder this line does not
    // run; it returns null only for a number outside that range.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for numbers 51 to 82: the item layouts and
   * layout_snap. Because of the split, a layout's case must live in the method whose range holds
   * its number, or getDataBinder will fall out of the switch and return null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: R.layout.item_advice_header maps to 51, (51 - 1) / 50 = 1 sends it here,
      // and only the tag "layout/item_advice_header_0" produces an ItemAdviceHeaderBindingImpl.
      case  LAYOUT_ITEMADVICEHEADER: {
        if ("layout/item_advice_header_0".equals(tag)) {
          return new ItemAdviceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advice_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADVICENORMAL: {
        if ("layout/item_advice_normal_0".equals(tag)) {
          return new ItemAdviceNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advice_normal is invalid. Received: " + tag);
      }
      // The four chat item layouts (receiver and sender, media and text) are separate layouts with
      // separate tags and binding classes. A view inflated from one of them fails the tag test of
      // the other three.
      case  LAYOUT_ITEMCHATRECEIVERMEDIA: {
        if ("layout/item_chat_receiver_media_0".equals(tag)) {
          return new ItemChatReceiverMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_receiver_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATRECEIVERTEXT: {
        if ("layout/item_chat_receiver_text_0".equals(tag)) {
          return new ItemChatReceiverTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_receiver_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSENDERMEDIA: {
        if ("layout/item_chat_sender_media_0".equals(tag)) {
          return new ItemChatSenderMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_sender_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSENDERTEXT: {
        if ("layout/item_chat_sender_text_0".equals(tag)) {
          return new ItemChatSenderTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_sender_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTADVICE: {
        if ("layout/item_comment_advice_0".equals(tag)) {
          return new ItemCommentAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTENGLISH: {
        if ("layout/item_comment_english_0".equals(tag)) {
          return new ItemCommentEnglishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_english is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTLOADMORE: {
        if ("layout/item_comment_loadmore_0".equals(tag)) {
          return new ItemCommentLoadmoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_loadmore is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERSION: {
        if ("layout/item_conversion_0".equals(tag)) {
          return new ItemConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENGLISH: {
        if ("layout/item_english_0".equals(tag)) {
          return new ItemEnglishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_english is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENT: {
        if ("layout/item_event_0".equals(tag)) {
          return new ItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTFULL: {
        if ("layout/item_event_full_0".equals(tag)) {
          return new ItemEventFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_full is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWFOLLOWING: {
        if ("layout/item_follow_following_0".equals(tag)) {
          return new ItemFollowFollowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_following is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMANDALA: {
        if ("layout/item_mandala_0".equals(tag)) {
          return new ItemMandalaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mandala is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMANDALATARGET: {
        if ("layout/item_mandala_target_0".equals(tag)) {
          return new ItemMandalaTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mandala_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUVIDEOITEM: {
        if ("layout/item_menu_video_item_0".equals(tag)) {
          return new ItemMenuVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTE: {
        if ("layout/item_note_0".equals(tag)) {
          return new ItemNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTEMENU: {
        if ("layout/item_note_menu_0".equals(tag)) {
          return new ItemNoteMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_note_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTION: {
        if ("layout/item_question_0".equals(tag)) {
          return new ItemQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTHASHTAG: {
        if ("layout/item_select_hashtag_0".equals(tag)) {
          return new ItemSelectHashtagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_hashtag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEMPLATE: {
        if ("layout/item_template_0".equals(tag)) {
          return new ItemTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMELINE: {
        if ("layout/item_time_line_0".equals(tag)) {
          return new ItemTimeLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERPROFILECOUNT: {
        if ("layout/item_user_profile_count_0".equals(tag)) {
          return new ItemUserProfileCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERPROFILEHEADER: {
        if ("layout/item_user_profile_header_0".equals(tag)) {
          return new ItemUserProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERPROFILEINFO: {
        if ("layout/item_user_profile_info_0".equals(tag)) {
          return new ItemUserProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERPROFILENORMAL: {
        if ("layout/item_user_profile_normal_0".equals(tag)) {
          return new ItemUserProfileNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEO: {
        if ("layout/item_video_0".equals(tag)) {
          return new ItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      // layout_snap, number 82, is the one entry outside the activity, fragment and item groups,
      // and it closes the second range.
      case  LAYOUT_LAYOUTSNAP: {
        if ("layout/layout_snap_0".equals(tag)) {
          return new LayoutSnapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_snap is invalid. Received: " + tag);
      }
    }
    // Numbers 51 to 82 all have a case above, so via getDataBinder this returns null only if a
    // number outside that range is passed in.
    return null;
  }

  /**
   * Main entry for a single root view: a resource id goes in and a binding comes out. It returns
   * null without reading the tag when the layout is unknown. It throws RuntimeException for a
   * tagless view and IllegalArgumentException for a known layout with the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an id not put in the static block yields
    // 0 and the whole block below is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is recognised, so a view for some other layout returns
      // null here even if it has no tag.
      final Object tag = view.getTag();
      // A null tag is rejected before any switch with a plain RuntimeException. A non-null but
      // wrong tag gets through to the case, which throws IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 1-based number into blocks of 50: 1 to 50 give 0 and 51 to 100 give 1. Worked
      // example: item_video is 81, (81 - 1) / 50 = 80 / 50 = 1, so internalGetViewDataBinding1
      // builds it.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layoutId, or for a number whose block has no case here.
    return null;
  }

  /**
   * Variant for a layout given as several root views. For a null or empty array it returns null at
   * once. For a known layoutId it only requires views[0] to carry a tag, throwing RuntimeException
   * if it does not. No path here constructs a binding, so every call that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below can neither dereference a null array nor index past an
    // empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view method: the lookup gives 0 for an unknown id, and then views[0]
    // is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for an unknown id, and also for a known id whose first view has a tag.
    return null;
  }

  /**
   * Inverse of the tag checks: it turns a tag string such as "layout/item_note_0" into
   * R.layout.item_note. Null and unknown tags both return 0, which Android never assigns as a
   * resource id, so 0 always means no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handles null before the map is touched, so a null tag neither reaches the HashMap nor
    // triggers the initialisation of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the 82-entry
    // map is built on the first non-null lookup and reused after that.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only a non-null result; returning tmpVal directly as an int would throw
    // NullPointerException for an unknown tag instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property id: 0 gives "_all" and 1 gives "viewModel". Any other id gives null,
   * since SparseArray.get returns null for an absent key; there is no fallback string.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call reads InnerBrLookup.sKeys and so runs that holder's static block; later calls
    // reuse the same array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding two other mappers: the base adapters mapper that the
   * data binding library provides, and the mapper class of a separate library package. Each call
   * also creates new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.bribemex.my.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. As a nested class, its static block runs the first time
   * convertBrIdToString reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 3 with two entries put below. The capacity only sizes the backing arrays;
     * it adds no entries, so get still returns null for id 2.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is stored as "_all" and id 1 as "viewModel", and convertBrIdToString returns these
      // exact strings.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource table read by getLayoutId. It is built lazily like
   * InnerBrLookup, on the first lookup with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout, 82 in all, covering the same layouts as INTERNAL_LAYOUT_ID_LOOKUP.
     * Each key is the exact tag string that the layout's switch case accepts, so a layout added or
     * renamed must change in this map, in the int lookup and in its case together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Worked example: getLayoutId("layout/activity_camera_0") finds this entry and returns
      // R.layout.activity_camera, which INTERNAL_LAYOUT_ID_LOOKUP in turn maps to 1.
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_input_info_0", R.layout.activity_input_info);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_player_advice_video_0", R.layout.activity_player_advice_video);
      sKeys.put("layout/activity_pre_login_0", R.layout.activity_pre_login);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_advice_0", R.layout.fragment_advice);
      sKeys.put("layout/fragment_advice_create_0", R.layout.fragment_advice_create);
      sKeys.put("layout/fragment_category_video_0", R.layout.fragment_category_video);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_chart_pre_0", R.layout.fragment_chart_pre);
      sKeys.put("layout/fragment_chart_weight_0", R.layout.fragment_chart_weight);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_comment_0", R.layout.fragment_comment);
      sKeys.put("layout/fragment_comment_advice_0", R.layout.fragment_comment_advice);
      sKeys.put("layout/fragment_comment_english_lesson_0", R.layout.fragment_comment_english_lesson);
      sKeys.put("layout/fragment_conversion_0", R.layout.fragment_conversion);
      sKeys.put("layout/fragment_customer_profile_0", R.layout.fragment_customer_profile);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_english_0", R.layout.fragment_english);
      sKeys.put("layout/fragment_event_0", R.layout.fragment_event);
      sKeys.put("layout/fragment_event_detail_0", R.layout.fragment_event_detail);
      sKeys.put("layout/fragment_event_list_0", R.layout.fragment_event_list);
      sKeys.put("layout/fragment_follow_0", R.layout.fragment_follow);
      sKeys.put("layout/fragment_follow_tab_0", R.layout.fragment_follow_tab);
      sKeys.put("layout/fragment_has_tags_0", R.layout.fragment_has_tags);
      sKeys.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_main_note_0", R.layout.fragment_main_note);
      sKeys.put("layout/fragment_main_notification_0", R.layout.fragment_main_notification);
      sKeys.put("layout/fragment_main_time_line_0", R.layout.fragment_main_time_line);
      sKeys.put("layout/fragment_mandala_0", R.layout.fragment_mandala);
      sKeys.put("layout/fragment_mandala_create_0", R.layout.fragment_mandala_create);
      sKeys.put("layout/fragment_mandala_setting_themes_0", R.layout.fragment_mandala_setting_themes);
      sKeys.put("layout/fragment_my_page_0", R.layout.fragment_my_page);
      sKeys.put("layout/fragment_note_create_0", R.layout.fragment_note_create);
      sKeys.put("layout/fragment_note_list_0", R.layout.fragment_note_list);
      sKeys.put("layout/fragment_note_pattern_0", R.layout.fragment_note_pattern);
      sKeys.put("layout/fragment_note_preview_0", R.layout.fragment_note_preview);
      sKeys.put("layout/fragment_player_video_0", R.layout.fragment_player_video);
      sKeys.put("layout/fragment_premium_0", R.layout.fragment_premium);
      sKeys.put("layout/fragment_premium_info_0", R.layout.fragment_premium_info);
      sKeys.put("layout/fragment_premium_success_0", R.layout.fragment_premium_success);
      sKeys.put("layout/fragment_quesion_0", R.layout.fragment_quesion);
      sKeys.put("layout/fragment_school_0", R.layout.fragment_school);
      sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
      sKeys.put("layout/fragment_tab_videos_0", R.layout.fragment_tab_videos);
      sKeys.put("layout/item_advice_header_0", R.layout.item_advice_header);
      sKeys.put("layout/item_advice_normal_0", R.layout.item_advice_normal);
      sKeys.put("layout/item_chat_receiver_media_0", R.layout.item_chat_receiver_media);
      sKeys.put("layout/item_chat_receiver_text_0", R.layout.item_chat_receiver_text);
      sKeys.put("layout/item_chat_sender_media_0", R.layout.item_chat_sender_media);
      sKeys.put("layout/item_chat_sender_text_0", R.layout.item_chat_sender_text);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_comment_advice_0", R.layout.item_comment_advice);
      sKeys.put("layout/item_comment_english_0", R.layout.item_comment_english);
      sKeys.put("layout/item_comment_loadmore_0", R.layout.item_comment_loadmore);
      sKeys.put("layout/item_conversion_0", R.layout.item_conversion);
      sKeys.put("layout/item_english_0", R.layout.item_english);
      sKeys.put("layout/item_event_0", R.layout.item_event);
      sKeys.put("layout/item_event_full_0", R.layout.item_event_full);
      sKeys.put("layout/item_follow_following_0", R.layout.item_follow_following);
      sKeys.put("layout/item_mandala_0", R.layout.item_mandala);
      sKeys.put("layout/item_mandala_target_0", R.layout.item_mandala_target);
      sKeys.put("layout/item_menu_video_item_0", R.layout.item_menu_video_item);
      sKeys.put("layout/item_note_0", R.layout.item_note);
      sKeys.put("layout/item_note_menu_0", R.layout.item_note_menu);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_question_0", R.layout.item_question);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_select_hashtag_0", R.layout.item_select_hashtag);
      sKeys.put("layout/item_template_0", R.layout.item_template);
      sKeys.put("layout/item_time_line_0", R.layout.item_time_line);
      sKeys.put("layout/item_user_profile_count_0", R.layout.item_user_profile_count);
      sKeys.put("layout/item_user_profile_header_0", R.layout.item_user_profile_header);
      sKeys.put("layout/item_user_profile_info_0", R.layout.item_user_profile_info);
      sKeys.put("layout/item_user_profile_normal_0", R.layout.item_user_profile_normal);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      // Last entry. A tag not listed here, even one that differs only in letter case or suffix,
      // gets 0 from getLayoutId, because HashMap matches String keys with equals.
      sKeys.put("layout/layout_snap_0", R.layout.layout_snap);
    }
  }
}
