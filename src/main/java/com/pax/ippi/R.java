package com.pax.ippi;

/** Application-specific resources. This class can be used to retrieve
  * references to resources.
*/
public final class R {

    /** CAUTION: This class is an automatically generated file. DO NOT MODIFY it.
      * When building an application, this class is regenerated to reference additional
      * elements added to the project directory. Therefore, the class is subject to
      * changes and should never be edited manually.
    */
    public R() {}

    /** Non-instantiatable class containing constant definitions for all resource attributes. */
    public static final class attr {
        public attr() {}
    }

    /** Non-instantiatable class containing constant definitions for all resource dimensions. */
    public static final class dimen {
        public dimen() {}
        public static int activity_horizontal_margin = 0x7f040000;
        public static int activity_vertical_margin = 0x7f040001;
    }

    /** Non-instantiatable class containing constant definitions for all resource drawables. */
    public static final class drawable {
        public drawable() {}
        public static int ic_launcher = 0x7f020000;
    }

    /** Non-instantiatable class containing constant definitions for all resource layouts. */
    public static final class layout {
        public layout() {}
        public static int activity_main = 0x7f030000;
        public static int fragment_main = 0x7f030001;
    }

    /** Non-instantiatable class containing constant definitions for all menu items. */
    public static final class menu {
        public menu() {}
        public static int main = 0x7f070000;
    }

    /** Non-instantiatable class containing constant definitions for all resource
      * string definitions.
    */
    public static final class string {
        public string() {}
        public static int action_settings = 0x7f050002;
        public static int app_name = 0x7f050000;
        public static int hello_world = 0x7f050001;
    }

    /** Non-instantiatable class containing constant definitions for all resource
      * style definitions.
    */
    public static final class style {
        public style() {}
        public static int AppBaseTheme = 0x7f060000;
        public static int AppTheme = 0x7f060001;
    }

}
