package com.cyratra.android.plus;

public final class R {
  private R() {}

  public static final class anim {
    public static final int slide_down_fade_out=0x7f010044;

    public static final int slide_up_fade_in=0x7f01004a;

    private anim() {}
  }

  public static final class attr {
    public static final int autoResizeHeight=0x7f040053;

    public static final int auto_resize_height=0x7f04005b;

    public static final int itemClickEnabled=0x7f04032f;

    public static final int item_click_enabled=0x7f04034e;

    public static final int placement=0x7f0404b4;

    public static final int position=0x7f0404c1;

    public static final int progressBarColor=0x7f0404d7;

    public static final int progressBarDuration=0x7f0404d8;

    public static final int progressBarEnabled=0x7f0404d9;

    public static final int scrollEnabled=0x7f04050b;

    public static final int scroll_enabled=0x7f04050c;

    public static final int swappableDescription=0x7f0405c5;

    public static final int swappableImage=0x7f0405c6;

    public static final int swappableTitle=0x7f0405c7;

    public static final int tb_mode=0x7f0405f0;

    public static final int tb_page_type=0x7f0405f1;

    public static final int tb_placement=0x7f0405f2;

    public static final int tb_publisher=0x7f0405f3;

    public static final int tb_target_type=0x7f0405f4;

    public static final int tb_url=0x7f0405f5;

    private attr() {}
  }

  public static final class color {
    public static final int amethyst=0x7f060046;

    public static final int application_label_color=0x7f06004c;

    public static final int black=0x7f060086;

    public static final int branding_label_color=0x7f0600a4;

    public static final int button_container_background_color=0x7f0600b2;

    public static final int cornflower_blue=0x7f060118;

    public static final int description_color=0x7f060130;

    public static final int dim_grey=0x7f06018f;

    public static final int divider_color=0x7f0601a9;

    public static final int grey=0x7f060252;

    public static final int interstitial_background=0x7f060275;

    public static final int interstitial_button_text=0x7f060276;

    public static final int interstitial_close_icon=0x7f060277;

    public static final int interstitial_text_branding=0x7f060278;

    public static final int interstitial_text_error=0x7f060279;

    public static final int interstitial_text_primary=0x7f06027a;

    public static final int interstitial_text_secondary=0x7f06027b;

    public static final int matterhorn=0x7f0605ee;

    public static final int neon_blue=0x7f06067f;

    public static final int persian_red=0x7f0606aa;

    public static final int royal_blue=0x7f060711;

    public static final int sapphire=0x7f060712;

    public static final int snow=0x7f060734;

    public static final int solitude=0x7f060735;

    public static final int sponsored_label_color_blue=0x7f060737;

    public static final int sponsored_label_color_gray=0x7f060738;

    public static final int time_label_color=0x7f060785;

    public static final int title_single_line_color=0x7f060789;

    public static final int title_two_lines_color=0x7f06078b;

    public static final int white=0x7f060897;

    public static final int white_smoke=0x7f060898;

    private color() {}
  }

  public static final class dimen {
    public static final int app_icon_side=0x7f07007e;

    public static final int img_single_collapsed_read_more_height=0x7f0701ae;

    public static final int img_single_collapsed_read_more_widht=0x7f0701af;

    public static final int img_single_expanded_read_more_height=0x7f0701b0;

    public static final int notification_sign_height=0x7f0705ab;

    public static final int row_height_expanded_multiple_thumbnails=0x7f0705d2;

    public static final int single_collapsed_v1_action_next_icon_size=0x7f0705d4;

    public static final int single_collapsed_v1_thumbnail_size=0x7f0705d5;

    public static final int single_collapsed_v2_thumbnail_size=0x7f0705d6;

    public static final int tbn_collapsed_stream_brand_font_size=0x7f0705fc;

    public static final int tbn_collapsed_stream_colored_rect_width=0x7f0705fd;

    public static final int tbn_collapsed_stream_content_margin_bottom=0x7f0705fe;

    public static final int tbn_collapsed_stream_content_margin_left=0x7f0705ff;

    public static final int tbn_collapsed_stream_content_margin_right=0x7f070600;

    public static final int tbn_collapsed_stream_content_margin_top=0x7f070601;

    public static final int tbn_collapsed_stream_image_height=0x7f070602;

    public static final int tbn_collapsed_stream_image_width=0x7f070603;

    public static final int tbn_collapsed_stream_logo_height=0x7f070604;

    public static final int tbn_collapsed_stream_logo_width=0x7f070605;

    public static final int tbn_collapsed_stream_text_linespacing=0x7f070606;

    public static final int tbn_collapsed_stream_text_margin_right=0x7f070607;

    public static final int tbn_collapsed_stream_text_margin_top=0x7f070608;

    public static final int tbn_collapsed_stream_title_font_size=0x7f070609;

    public static final int tbn_expanded_colored_rect_height=0x7f07060a;

    public static final int tbn_expanded_desc_font_size=0x7f07060b;

    public static final int tbn_expanded_desc_margin_left=0x7f07060c;

    public static final int tbn_expanded_desc_margin_right=0x7f07060d;

    public static final int tbn_expanded_desc_margin_top=0x7f07060e;

    public static final int tbn_expanded_img_height=0x7f07060f;

    public static final int tbn_expanded_nav_container_height=0x7f070610;

    public static final int tbn_expanded_nav_container_width=0x7f070611;

    public static final int tbn_expanded_nav_touch_area_width=0x7f070612;

    public static final int tbn_expanded_title_font_size=0x7f070613;

    public static final int tbn_expanded_title_margin_left=0x7f070614;

    public static final int tbn_expanded_title_margin_right=0x7f070615;

    public static final int tbn_expanded_title_margin_top=0x7f070616;

    public static final int tbn_native_expanded_img_height=0x7f070617;

    public static final int tbn_notification_expanded_height=0x7f070618;

    public static final int tbn_widget_item_image_big_height=0x7f070619;

    public static final int tbn_widget_item_image_small_height=0x7f07061a;

    public static final int widget_margin=0x7f070654;

    private dimen() {}
  }

  public static final class drawable {
    public static final int example_appwidget_preview=0x7f080170;

    public static final int gradient=0x7f0801e3;

    public static final int ic_arrow_forward=0x7f080208;

    public static final int ic_arrow_next=0x7f08020d;

    public static final int ic_arrow_previous=0x7f08020e;

    public static final int ic_breaking_news_tag_bottom=0x7f08022b;

    public static final int ic_breaking_news_tag_top=0x7f08022c;

    public static final int ic_chevron_right_blue=0x7f08023d;

    public static final int ic_circle_framed_background=0x7f08023f;

    public static final int ic_close=0x7f080244;

    public static final int ic_hot_icon=0x7f080283;

    public static final int ic_icon_attribution=0x7f080285;

    public static final int ic_refresh_no_background=0x7f0802f0;

    public static final int ic_round_corners=0x7f0802fc;

    public static final int ic_sponsored=0x7f08031e;

    public static final int ic_sponsored_content_blue_tag_top=0x7f08031f;

    public static final int ic_sponsored_content_blue_tag_top_round_corners=0x7f080320;

    public static final int ic_sponsored_content_grey_background_top=0x7f080321;

    public static final int ic_sponsored_content_grey_tag_top=0x7f080322;

    public static final int ic_sponsored_content_grey_tag_top_round_corners=0x7f080323;

    public static final int ic_sponsored_content_transparent_grey=0x7f080324;

    public static final int ic_sponsored_content_white_tag_top=0x7f080325;

    public static final int ic_sponsored_spanish=0x7f080326;

    public static final int ic_time=0x7f080332;

    public static final int ic_trending=0x7f080334;

    public static final int ic_widget_icon=0x7f08034c;

    public static final int interstitial_close_button_bg=0x7f080372;

    public static final int interstitial_cta_button_bg=0x7f080373;

    public static final int interstitial_cta_button_bg_fullscreen=0x7f080374;

    public static final int interstitial_gradient_overlay=0x7f080375;

    public static final int placeholder=0x7f08044a;

    public static final int push_img_placeholder=0x7f08045e;

    public static final int round_corners_blue=0x7f08046c;

    public static final int round_corners_transparent=0x7f08046d;

    public static final int thumbnail_read_more_collapsed_default=0x7f0804bf;

    public static final int thumbnail_read_more_expanded_default=0x7f0804c0;

    public static final int widget_background=0x7f0804f7;

    public static final int widget_button_background=0x7f0804f8;

    private drawable() {}
  }

  public static final class font {
    public static final int dmsans_bold=0x7f090012;

    public static final int dmsans_medium=0x7f090013;

    public static final int dmsans_regular=0x7f090014;

    public static final int lora_bold=0x7f09001c;

    public static final int lora_regular=0x7f09001d;

    private font() {}
  }

  public static final class id {
    public static final int action_btn=0x7f0a0054;

    public static final int action_iv=0x7f0a005f;

    public static final int action_next_button=0x7f0a0068;

    public static final int action_next_container=0x7f0a0069;

    public static final int action_next_icon=0x7f0a006a;

    public static final int action_next_text=0x7f0a006b;

    public static final int action_tv=0x7f0a0078;

    public static final int all_storiesContainer=0x7f0a009f;

    public static final int all_storiesIv=0x7f0a00a0;

    public static final int all_storiesTv=0x7f0a00a1;

    public static final int appBarLayout=0x7f0a00c8;

    public static final int appLabelTv=0x7f0a00c9;

    public static final int app_logoIv=0x7f0a00cc;

    public static final int application_icon=0x7f0a00cd;

    public static final int application_name=0x7f0a00ce;

    public static final int application_name_divider=0x7f0a00cf;

    public static final int bottom_notification_container=0x7f0a012c;

    public static final int brand=0x7f0a0132;

    public static final int brand_with_margin=0x7f0a0133;

    public static final int branding=0x7f0a0134;

    public static final int brandingTv=0x7f0a0135;

    public static final int branding_and_time_container=0x7f0a0136;

    public static final int chips_group=0x7f0a01bc;

    public static final int colored_rect=0x7f0a0281;

    public static final int colored_rect_right=0x7f0a0282;

    public static final int container=0x7f0a02d7;

    public static final int content_container=0x7f0a02ee;

    public static final int content_contrast=0x7f0a02ef;

    public static final int content_data=0x7f0a02f0;

    public static final int content_description=0x7f0a02f1;

    public static final int content_image=0x7f0a02f3;

    public static final int content_image_container=0x7f0a02f4;

    public static final int content_image_container_right=0x7f0a02f5;

    public static final int content_img=0x7f0a02f6;

    public static final int content_img_right=0x7f0a02f7;

    public static final int content_text=0x7f0a02fb;

    public static final int content_title=0x7f0a02fc;

    public static final int description=0x7f0a034b;

    public static final int divider=0x7f0a03fc;

    public static final int fire_icon=0x7f0a053a;

    public static final int frame_content_img=0x7f0a0590;

    public static final int interstitial_branding=0x7f0a0660;

    public static final int interstitial_branding_container=0x7f0a0661;

    public static final int interstitial_branding_divider=0x7f0a0662;

    public static final int interstitial_close_button=0x7f0a0663;

    public static final int interstitial_content_bottom_container=0x7f0a0665;

    public static final int interstitial_content_container=0x7f0a0666;

    public static final int interstitial_cta_button=0x7f0a0667;

    public static final int interstitial_description=0x7f0a0668;

    public static final int interstitial_error_close_button=0x7f0a0669;

    public static final int interstitial_error_container=0x7f0a066a;

    public static final int interstitial_error_message=0x7f0a066b;

    public static final int interstitial_gradient_overlay=0x7f0a066c;

    public static final int interstitial_sponsored_label=0x7f0a066d;

    public static final int interstitial_text_container=0x7f0a066f;

    public static final int interstitial_thumbnail=0x7f0a0670;

    public static final int interstitial_title=0x7f0a0671;

    public static final int item_root=0x7f0a0692;

    public static final int items_container=0x7f0a0695;

    public static final int linear_content_image_container=0x7f0a06c9;

    public static final int next_container=0x7f0a0813;

    public static final int next_img=0x7f0a0814;

    public static final int next_layout=0x7f0a0815;

    public static final int no_contentContainer=0x7f0a0826;

    public static final int notification_index=0x7f0a0881;

    public static final int prev_container=0x7f0a096f;

    public static final int prev_img=0x7f0a0971;

    public static final int prev_layout=0x7f0a0972;

    public static final int progressBar=0x7f0a0997;

    public static final int random_number_tv=0x7f0a09d7;

    public static final int root=0x7f0a0abc;

    public static final int sponsored_content_title=0x7f0a0b58;

    public static final int sponsored_content_title_blue=0x7f0a0b59;

    public static final int sponsored_content_title_bottom=0x7f0a0b5a;

    public static final int sponsored_content_title_gray=0x7f0a0b5b;

    public static final int sponsored_label_blue=0x7f0a0b5c;

    public static final int sponsored_label_gray=0x7f0a0b5d;

    public static final int tbWidgetList=0x7f0a0bcc;

    public static final int time=0x7f0a0ca5;

    public static final int timeTv=0x7f0a0ca7;

    public static final int time_divider=0x7f0a0ca8;

    public static final int time_img=0x7f0a0ca9;

    public static final int time_txt=0x7f0a0caa;

    public static final int title=0x7f0a0cb2;

    public static final int titleTv=0x7f0a0cb5;

    public static final int title_multi_line=0x7f0a0cbe;

    public static final int title_single_line=0x7f0a0cc0;

    public static final int title_two_lines=0x7f0a0cc3;

    public static final int top_notification_container=0x7f0a0cd7;

    public static final int widget_itemIv=0x7f0a0edc;

    public static final int widget_item_bigContainer=0x7f0a0edd;

    public static final int widget_item_smallContainer=0x7f0a0edf;

    public static final int widget_messageTv=0x7f0a0ee1;

    public static final int widget_refreshBtn=0x7f0a0eea;

    private id() {}
  }

  public static final class layout {
    public static final int broken_notification_layout=0x7f0d005d;

    public static final int dialog_interstitial_ad=0x7f0d00c5;

    public static final int dialog_interstitial_ad_fullscreen=0x7f0d00c6;

    public static final int layout_chipgroup=0x7f0d0214;

    public static final int layout_hotkeywords_placeholder=0x7f0d0217;

    public static final int layout_multiple_notification_collapsed=0x7f0d0218;

    public static final int layout_multiple_notification_expanded=0x7f0d0219;

    public static final int layout_notification_collapsed_v1=0x7f0d021b;

    public static final int layout_notification_collapserd_v2=0x7f0d021c;

    public static final int layout_notification_expanded=0x7f0d021d;

    public static final int layout_notification_hint_collapsed=0x7f0d021e;

    public static final int layout_notification_item=0x7f0d021f;

    public static final int layout_notification_read_more_collapsed=0x7f0d0220;

    public static final int layout_notification_read_more_expanded=0x7f0d0221;

    public static final int layout_progress_activity=0x7f0d0223;

    public static final int layout_sponsored_content_collapsed=0x7f0d0224;

    public static final int layout_sponsored_content_collapsed_1=0x7f0d0225;

    public static final int layout_sponsored_content_collapsed_2=0x7f0d0226;

    public static final int layout_sponsored_content_collapsed_3=0x7f0d0227;

    public static final int layout_sponsored_content_collapsed_4=0x7f0d0228;

    public static final int layout_sponsored_content_collapsed_5=0x7f0d0229;

    public static final int layout_sponsored_content_collapsed_6=0x7f0d022a;

    public static final int layout_sponsored_content_collapsed_default=0x7f0d022b;

    public static final int layout_sponsored_content_expanded=0x7f0d022c;

    public static final int layout_sponsored_content_expanded_1=0x7f0d022d;

    public static final int layout_sponsored_content_expanded_2=0x7f0d022e;

    public static final int layout_sponsored_content_expanded_3=0x7f0d022f;

    public static final int layout_sponsored_content_expanded_4=0x7f0d0230;

    public static final int layout_sponsored_content_expanded_5=0x7f0d0231;

    public static final int layout_sponsored_content_expanded_6=0x7f0d0232;

    public static final int layout_sponsored_content_expanded_default=0x7f0d0233;

    public static final int layout_widget=0x7f0d0235;

    public static final int layout_widget_item_big=0x7f0d0236;

    public static final int layout_widget_item_small=0x7f0d0237;

    public static final int placeholder_notification_arrow=0x7f0d0309;

    public static final int view_chip_item=0x7f0d0405;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_notification_action_change=0x7f100024;

    private mipmap() {}
  }

  public static final class string {
    public static final int add_widget=0x7f130042;

    public static final int all_stories=0x7f130072;

    public static final int appwidget_text=0x7f1300a1;

    public static final int divider_circle=0x7f130311;

    public static final int interstitial_close=0x7f130475;

    public static final int interstitial_no_content_available=0x7f130476;

    public static final int interstitial_sponsored=0x7f130477;

    public static final int no_internet_connection=0x7f13060f;

    public static final int read_more=0x7f1306ee;

    public static final int refresh=0x7f1306f1;

    public static final int sponsored=0x7f130784;

    public static final int sponsored_right=0x7f130785;

    private string() {}
  }

  public static final class style {
    public static final int ButtonContainerBacgroundStyle=0x7f140145;

    public static final int ChipsTextStyle=0x7f14014a;

    public static final int HotKeywordStyle=0x7f1401c4;

    public static final int InterstitialActivityAnimation=0x7f1401c5;

    public static final int NextNotificationItemArrowStyle=0x7f1401fb;

    public static final int NotificationAppLabelStyle=0x7f1401fd;

    public static final int NotificationBrandingLabelStyle=0x7f1401fe;

    public static final int NotificationDividerLabelStyle=0x7f1401ff;

    public static final int NotificationSponsoredLabelStyle_Blue=0x7f140200;

    public static final int NotificationSponsoredLabelStyle_Gray=0x7f140201;

    public static final int NotificationTimeDrawableStyle=0x7f140202;

    public static final int NotificationTimeLabelStyle=0x7f140203;

    public static final int NotificationTitleSingleLineStyle=0x7f140204;

    public static final int NotificationsDescriptionStyle=0x7f140205;

    public static final int NotificationsTitleTwoLinesStyle=0x7f140206;

    public static final int PreviousNotificationArrowStyle=0x7f140237;

    public static final int ReadMoreImageContainerStyle=0x7f140239;

    public static final int Theme_AppCompat_Translucent=0x7f140396;

    public static final int Theme_InterstitialActivity=0x7f1403a1;

    public static final int Theme_InterstitialActivity_FullScreen=0x7f1403a2;

    private style() {}
  }

  public static final class styleable {
    public static final int[] HomePageInstructions={
      0x7f0404b4, 0x7f0404c1, 0x7f0405c5, 0x7f0405c6, 0x7f0405c7
    };

    public static final int HomePageInstructions_placement=0;

    public static final int HomePageInstructions_position=1;

    public static final int HomePageInstructions_swappableDescription=2;

    public static final int HomePageInstructions_swappableImage=3;

    public static final int HomePageInstructions_swappableTitle=4;

    public static final int TaboolaWidget_autoResizeHeight=0;

    public static final int TaboolaWidget_auto_resize_height=1;

    public static final int TaboolaWidget_itemClickEnabled=2;

    public static final int TaboolaWidget_item_click_enabled=3;

    public static final int TaboolaWidget_progressBarColor=4;

    public static final int TaboolaWidget_progressBarDuration=5;

    public static final int TaboolaWidget_progressBarEnabled=6;

    public static final int TaboolaWidget_scrollEnabled=7;

    public static final int TaboolaWidget_scroll_enabled=8;

    public static final int TaboolaWidget_tb_mode=9;

    public static final int TaboolaWidget_tb_page_type=10;

    public static final int TaboolaWidget_tb_placement=11;

    public static final int TaboolaWidget_tb_publisher=12;

    public static final int TaboolaWidget_tb_target_type=13;

    public static final int TaboolaWidget_tb_url=14;

    public static final int[] TaboolaWidget={
      0x7f040053, 0x7f04005b, 0x7f04032f, 0x7f04034e, 0x7f0404d7, 0x7f0404d8,
      0x7f0404d9, 0x7f04050b, 0x7f04050c, 0x7f0405f0, 0x7f0405f1, 0x7f0405f2,
      0x7f0405f3, 0x7f0405f4, 0x7f0405f5
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int app_widget_info=0x7f160000;

    private xml() {}
  }
}
