/*
 * Lists style resource ids as int fields and holds no logic. Most fields are compile-time
 * constants, which javac copies into every class that reads them. The first two are blank finals
 * set in the static block at the end, so readers load those at run time. Many names come as Dark
 * and Light pairs that share a prefix.
 */
package com.evvator.workouttimerlib;

/**
 * Style resource ids.
 */
public final class StyleIds
{
    /**
     * A blank final with no initializer: the static block assigns it exactly once. That makes it
     * not a constant expression, so it cannot serve as a switch case label.
     */
    public static final int BetterPickersDialogFragment;
    public static final int BetterPickersDialogFragment_Light;
    /**
     * From here on each field is a constant variable. A changed value reaches other classes only
     * when they are recompiled, because their reads were inlined.
     */
    public static final int aosp_ampm_label              = 2131558509;
    public static final int aosp_day_of_week_label_condensed = 2131558510;
    public static final int aosp_time_label              = 2131558508;
    public static final int ActionBar_WorkoutTimer       = 2131558515;
    /**
     * Names that differ only by a doubled underscore are separate fields with separate values:
     * AppTheme_Dark is 2131558513 and AppTheme__Dark is 2131558514.
     */
    public static final int AppTheme_Dark                = 2131558513;
    public static final int AppTheme__Dark               = 2131558514;
    public static final int AppTheme_Light               = 2131558534;
    public static final int AppTheme_Light_DarkActionBar = 2131558535;
    public static final int AppTheme__Light              = 2131558536;
    public static final int AppTheme__Light_DarkActionBar = 2131558537;
    /**
     * Declaration order does not follow value order. Here the Light variants (2131558556,
     * 2131558557) are lower than Dark (2131558558), so no id can be worked out from a neighbour by
     * adding an offset.
     */
    public static final int AppTheme_common_Dark         = 2131558558;
    public static final int AppTheme_common_Light        = 2131558556;
    public static final int AppTheme_common_Light_DarkActionBar = 2131558557;
    /**
     * Control styles from here on come in _Dark/_Light pairs. Code that picks one by theme must
     * name both fields explicitly, since the gap between a pair is not fixed.
     */
    public static final int AutoCompleteTextViewAppTheme_Dark = 2131558517;
    public static final int AutoCompleteTextViewAppTheme_Light = 2131558539;
    public static final int ButtonAppTheme_Dark          = 2131558520;
    public static final int ButtonAppTheme_Light         = 2131558542;
    public static final int CheckBoxAppTheme_Dark        = 2131558518;
    public static final int CheckBoxAppTheme_Light       = 2131558540;
    public static final int EditTextAppTheme_Dark        = 2131558516;
    public static final int EditTextAppTheme_Light       = 2131558538;
    public static final int ImageButtonAppTheme_Dark     = 2131558521;
    public static final int ImageButtonAppTheme_Light    = 2131558543;
    public static final int ListViewAppTheme_Dark        = 2131558529;
    public static final int ListViewAppTheme_Dark_White  = 2131558530;
    public static final int ListViewAppTheme_Light       = 2131558551;
    public static final int ListViewAppTheme_Light_White = 2131558552;
    /**
     * The text style values are not sorted by name either: medium_bold_date (2131558499) comes
     * after medium_light_hms (2131558498).
     */
    public static final int medium_bold                  = 2131558494;
    public static final int medium_bold_hms              = 2131558495;
    public static final int medium_bold_date             = 2131558499;
    public static final int medium_light                 = 2131558496;
    public static final int medium_light_header          = 2131558497;
    public static final int medium_light_hms             = 2131558498;
    public static final int medium_light_date            = 2131558500;
    public static final int medium_light_expiration      = 2131558501;
    public static final int label                        = 2131558502;
    public static final int dialpad                      = 2131558503;
    public static final int dialpad_text                 = 2131558504;
    public static final int dialog_button                = 2131558505;
    public static final int tablet_dialpad               = 2131558506;
    public static final int tablet_dialpad_text          = 2131558507;
    /**
     * The widget, text appearance and theme styles below keep their resource names with dots
     * turned into underscores. Where a name is repeated with a leading triple underscore, it is a
     * separate field with its own value.
     */
    public static final int Widget                       = 2131558400;
    public static final int Sherlock___Widget_ActionBar  = 2131558401;
    public static final int Widget_Sherlock_ActionBar    = 2131558402;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131558403;
    public static final int Widget_Sherlock_Light_ActionBar = 2131558404;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131558405;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131558406;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131558407;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131558408;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131558409;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131558410;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131558411;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131558412;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131558413;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131558414;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131558415;
    public static final int Widget_Sherlock_ActionButton  = 2131558416;
    public static final int Widget_Sherlock_Light_ActionButton = 2131558417;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131558418;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131558419;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131558420;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131558421;
    public static final int Sherlock___Widget_ActionMode  = 2131558422;
    public static final int Widget_Sherlock_ActionMode    = 2131558423;
    public static final int Widget_Sherlock_Light_ActionMode = 2131558424;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131558425;
    public static final int Widget_Sherlock_ListPopupWindow = 2131558426;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131558427;
    public static final int Widget_Sherlock_PopupMenu     = 2131558428;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131558429;
    public static final int Sherlock___Widget_ActivityChooserView = 2131558430;
    public static final int Widget_Sherlock_ActivityChooserView = 2131558431;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131558432;
    public static final int Widget_Sherlock_Button_Small   = 2131558433;
    public static final int Widget_Sherlock_Light_Button_Small = 2131558434;
    /**
     * As elsewhere, declaration order and value order differ: the Holo spinner entry below is
     * 2131558435, lower than the two drop-down fields above it.
     */
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131558436;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131558437;
    public static final int Sherlock___Widget_Holo_Spinner  = 2131558435;
    public static final int Widget_Sherlock_ListView_DropDown = 2131558439;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131558440;
    public static final int Sherlock___Widget_Holo_ListView = 2131558438;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131558441;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131558444;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131558445;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131558442;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131558443;
    public static final int Widget_Sherlock_ProgressBar    = 2131558446;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131558447;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131558448;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131558449;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131558450;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131558451;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131558452;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131558453;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131558454;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131558455;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131558456;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131558457;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131558458;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131558459;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131558460;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131558461;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131558462;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131558463;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131558464;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131558465;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131558466;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131558467;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131558473;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131558469;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131558468;
    public static final int TextAppearance_Sherlock_Small  = 2131558471;
    public static final int TextAppearance_Sherlock_Light_Small = 2131558472;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131558476;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131558479;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131558477;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131558480;
    public static final int TextAppearance_Sherlock          = 2131558474;
    public static final int Sherlock___TextAppearance_Small  = 2131558470;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131558478;
    public static final int TextAppearance_Sherlock_SearchResult = 2131558475;
    public static final int Sherlock___Theme     = 2131558481;
    public static final int Sherlock___Theme_Light = 2131558482;
    public static final int Sherlock___Theme_DarkActionBar = 2131558483;
    public static final int Theme_Sherlock                 = 2131558484;
    public static final int Theme_Sherlock_Light            = 2131558485;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131558486;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131558488;
    public static final int Theme_Sherlock_NoActionBar      = 2131558487;
    public static final int Theme_IAPTheme = 2131558489;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131558490;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131558491;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131558492;
    public static final int WalletFragmentDefaultStyle = 2131558493;
    /**
     * Further _Dark/_Light pairs for progress, seek, rating, radio and toggle controls. Each pair
     * differs by 22 in the listed values, for example 2131558525 and 2131558547, but nothing in
     * the code relies on that gap.
     */
    public static final int ProgressBarAppTheme_Dark     = 2131558525;
    public static final int ProgressBarAppTheme_Light    = 2131558547;
    public static final int SeekBarAppTheme_Dark         = 2131558526;
    public static final int SeekBarAppTheme_Light        = 2131558548;
    public static final int RatingBarAppTheme_Dark       = 2131558527;
    public static final int RatingBarAppTheme_Light      = 2131558549;
    public static final int RadioButtonAppTheme_Dark     = 2131558519;
    public static final int RadioButtonAppTheme_Light    = 2131558541;
    public static final int ToggleAppTheme_Dark          = 2131558528;
    public static final int ToggleAppTheme_Light         = 2131558550;
    public static final int SpinnerAppTheme_Dark         = 2131558522;
    public static final int SpinnerAppTheme_Dark_DropDown = 2131558523;
    public static final int SpinnerItemAppTheme_Dark     = 2131558531;
    public static final int SpinnerAppTheme_Light        = 2131558544;
    public static final int SpinnerAppTheme_Light_DropDown = 2131558545;
    public static final int SpinnerItemAppTheme_Light    = 2131558553;
    /**
     * The notification text styles hold the four highest values in the list, 2131558559 to
     * 2131558562.
     */
    public static final int NotificationText             = 2131558559;
    public static final int NotificationTitle            = 2131558560;
    public static final int NotificationLine2            = 2131558561;
    public static final int NotificationInfo             = 2131558562;
    public static final int RatingBarSmallAppTheme_Dark  = 2131558533;
    public static final int RatingBarSmallAppTheme_Light = 2131558555;
    public static final int RatingBarBigAppTheme_Dark    = 2131558532;
    public static final int RatingBarBigAppTheme_Light   = 2131558554;
    public static final int SpinnerDropDownItemAppTheme_Dark = 2131558524;
    public static final int SpinnerDropDownItemAppTheme_Light = 2131558546;

    /**
     * Runs once, at class initialization, before any field of this class is read from outside. It
     * assigns the only two blank finals, which Java requires to be set exactly once.
     */
    static
    {
        BetterPickersDialogFragment = 2131558511;
        BetterPickersDialogFragment_Light = 2131558512;
    }
}
