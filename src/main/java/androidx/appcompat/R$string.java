/*
 * Holds integer constants, one per field, that identify string resources such as a search hint,
 * menu shortcut labels and accessibility descriptions. Code refers to a text by one of these fixed
 * numbers rather than by the text itself. The class has no behaviour, and callers only read its
 * static fields.
 */
package androidx.appcompat;

/**
 * Final and holding only static members, it serves purely as a namespace for the constants below.
 */
public final class R$string {
   /**
    * Every field is a compile-time constant, so Java copies the number into any code that uses it,
    * and changing a value here means recompiling those users.
    */
   public static final int abc_action_bar_home_description = 2131820729;
   public static final int abc_action_bar_up_description = 2131820730;
   public static final int abc_action_menu_overflow_description = 2131820731;
   public static final int abc_action_mode_done = 2131820732;
   public static final int abc_activity_chooser_view_see_all = 2131820733;
   public static final int abc_activitychooserview_choose_application = 2131820734;
   public static final int abc_capital_off = 2131820735;
   public static final int abc_capital_on = 2131820736;
   public static final int abc_menu_alt_shortcut_label = 2131820737;
   public static final int abc_menu_ctrl_shortcut_label = 2131820738;
   public static final int abc_menu_delete_shortcut_label = 2131820739;
   public static final int abc_menu_enter_shortcut_label = 2131820740;
   public static final int abc_menu_function_shortcut_label = 2131820741;
   public static final int abc_menu_meta_shortcut_label = 2131820742;
   public static final int abc_menu_shift_shortcut_label = 2131820743;
   public static final int abc_menu_space_shortcut_label = 2131820744;
   public static final int abc_menu_sym_shortcut_label = 2131820745;
   public static final int abc_prepend_shortcut_label = 2131820746;
   public static final int abc_search_hint = 2131820747;
   public static final int abc_searchview_description_clear = 2131820748;
   public static final int abc_searchview_description_query = 2131820749;
   public static final int abc_searchview_description_search = 2131820750;
   public static final int abc_searchview_description_submit = 2131820751;
   public static final int abc_searchview_description_voice = 2131820752;
   public static final int abc_shareactionprovider_share_with = 2131820753;
   public static final int abc_shareactionprovider_share_with_application = 2131820754;
   public static final int abc_toolbar_collapse_description = 2131820755;
   /**
    * The fields above run consecutively from 2131820729 to 2131820755, but this value lies far
    * outside that run, so identifiers here should not be assumed contiguous.
    */
   public static final int search_menu_title = 2131821794;

   /**
    * The private constructor stops the class from being instantiated.
    */
   private R$string() {
   }
}
