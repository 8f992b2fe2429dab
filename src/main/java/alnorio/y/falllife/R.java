package alnorio.y.falllife;

public final class R {
    private R() {}

    public static final class array {
        private array() {
        }

        public static int entries_clock_position_preference = 2130903040;
        public static int entries_costume_preference = 2130903041;
        public static int entries_costume_trial_preference = 2130903042;
        public static int entries_time_preference = 2130903043;
        public static int entries_time_trial_preference = 2130903044;
        public static int entryvalues_clock_position_preference = 2130903045;
        public static int entryvalues_costume_preference = 2130903046;
        public static int entryvalues_costume_trial_preference = 2130903047;
        public static int entryvalues_time_preference = 2130903048;
        public static int entryvalues_time_trial_preference = 2130903049;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099681;
        public static int colorAccent = 2131099696;
        public static int colorPrimary = 2131099697;
        public static int colorPrimaryDark = 2131099698;
        public static int purple_200 = 2131100411;
        public static int purple_500 = 2131100412;
        public static int purple_700 = 2131100413;
        public static int teal_200 = 2131100426;
        public static int teal_700 = 2131100427;
        public static int white = 2131100430;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int advertisement = 2131230840;
        public static int advertisement_e = 2131230841;
        public static int background_10_11_2w = 2131230844;
        public static int background_10_11w = 2131230845;
        public static int background_10_12w = 2131230846;
        public static int background_10_13_2w = 2131230847;
        public static int background_10_13w = 2131230848;
        public static int background_10_14_2w = 2131230849;
        public static int background_10_14w = 2131230850;
        public static int background_10_16_2w = 2131230851;
        public static int background_10_16w = 2131230852;
        public static int background_10_17_2w = 2131230853;
        public static int background_10_17w = 2131230854;
        public static int background_10_18_1w = 2131230855;
        public static int background_10_18_2w = 2131230856;
        public static int background_10_19w = 2131230857;
        public static int background_10_20w = 2131230858;
        public static int background_10_24 = 2131230859;
        public static int background_10_24w = 2131230860;
        public static int background_10_6_1w = 2131230861;
        public static int background_10_6_2w = 2131230862;
        public static int background_10_7_1w = 2131230863;
        public static int background_10_7_2w = 2131230864;
        public static int background_10_8_2w = 2131230865;
        public static int background_10_8w = 2131230866;
        public static int background_10_9w = 2131230867;
        public static int chara_0 = 2131230876;
        public static int chara_10_12_p1_a1 = 2131230877;
        public static int chara_10_12_p1_a2 = 2131230878;
        public static int chara_10_12_p1_a3 = 2131230879;
        public static int chara_10_12_p1_a4 = 2131230880;
        public static int chara_10_12_p1_a5 = 2131230881;
        public static int chara_10_12_p1_a6 = 2131230882;
        public static int chara_10_12_p1_a7 = 2131230883;
        public static int chara_10_12_p2_a1 = 2131230884;
        public static int chara_10_12_p2_a2 = 2131230885;
        public static int chara_10_12_p2_a3 = 2131230886;
        public static int chara_10_12_p2_a4 = 2131230887;
        public static int chara_10_12_p2_a5 = 2131230888;
        public static int chara_10_12_p2_a6 = 2131230889;
        public static int chara_10_12_p2_a7 = 2131230890;
        public static int chara_10_12_p3_a1 = 2131230891;
        public static int chara_10_12_p3_a2 = 2131230892;
        public static int chara_10_12_p3_a3 = 2131230893;
        public static int chara_10_12_p3_a4 = 2131230894;
        public static int chara_10_12_p3_a5 = 2131230895;
        public static int chara_10_12_p3_a6 = 2131230896;
        public static int chara_10_12_p3_a7 = 2131230897;
        public static int chara_10_12_p4_a1 = 2131230898;
        public static int chara_10_12_p4_a2 = 2131230899;
        public static int chara_10_12_p4_a3 = 2131230900;
        public static int chara_10_12_p4_a4 = 2131230901;
        public static int chara_10_12_p4_a5 = 2131230902;
        public static int chara_10_12_p4_a6 = 2131230903;
        public static int chara_10_12_p4_a7 = 2131230904;
        public static int chara_10_14_p1_a1 = 2131230905;
        public static int chara_10_14_p1_a2 = 2131230906;
        public static int chara_10_14_p1_a3 = 2131230907;
        public static int chara_10_14_p1_s1 = 2131230908;
        public static int chara_10_14_p1_s2 = 2131230909;
        public static int chara_10_14_p1_s3 = 2131230910;
        public static int chara_10_14_p2_a1 = 2131230911;
        public static int chara_10_14_p2_a2 = 2131230912;
        public static int chara_10_14_p2_a3 = 2131230913;
        public static int chara_10_14_p2_s1 = 2131230914;
        public static int chara_10_14_p2_s2 = 2131230915;
        public static int chara_10_14_p2_s3 = 2131230916;
        public static int chara_10_14_p3_a1 = 2131230917;
        public static int chara_10_14_p3_a2 = 2131230918;
        public static int chara_10_14_p3_a3 = 2131230919;
        public static int chara_10_14_p3_s1 = 2131230920;
        public static int chara_10_14_p3_s2 = 2131230921;
        public static int chara_10_14_p3_s3 = 2131230922;
        public static int chara_10_14_p4_a1 = 2131230923;
        public static int chara_10_14_p4_a2 = 2131230924;
        public static int chara_10_14_p4_a3 = 2131230925;
        public static int chara_10_14_p4_s1 = 2131230926;
        public static int chara_10_14_p4_s2 = 2131230927;
        public static int chara_10_14_p4_s3 = 2131230928;
        public static int chara_10_16_p1_a1 = 2131230929;
        public static int chara_10_16_p1_a2 = 2131230930;
        public static int chara_10_16_p1_a3 = 2131230931;
        public static int chara_10_16_p1_a4 = 2131230932;
        public static int chara_10_16_p1_a5 = 2131230933;
        public static int chara_10_16_p1_a6 = 2131230934;
        public static int chara_10_16_p2_a1 = 2131230935;
        public static int chara_10_16_p2_a2 = 2131230936;
        public static int chara_10_16_p2_a3 = 2131230937;
        public static int chara_10_16_p2_a4 = 2131230938;
        public static int chara_10_16_p2_a5 = 2131230939;
        public static int chara_10_16_p2_a6 = 2131230940;
        public static int chara_10_16_p3_a1 = 2131230941;
        public static int chara_10_16_p3_a2 = 2131230942;
        public static int chara_10_16_p3_a3 = 2131230943;
        public static int chara_10_16_p3_a4 = 2131230944;
        public static int chara_10_16_p3_a5 = 2131230945;
        public static int chara_10_16_p3_a6 = 2131230946;
        public static int chara_10_16_p4_a1 = 2131230947;
        public static int chara_10_16_p4_a2 = 2131230948;
        public static int chara_10_16_p4_a3 = 2131230949;
        public static int chara_10_16_p4_a4 = 2131230950;
        public static int chara_10_16_p4_a5 = 2131230951;
        public static int chara_10_16_p4_a6 = 2131230952;
        public static int chara_10_17_p1_a1 = 2131230953;
        public static int chara_10_17_p1_a2 = 2131230954;
        public static int chara_10_17_p1_a3 = 2131230955;
        public static int chara_10_17_p1_a4 = 2131230956;
        public static int chara_10_17_p1_a5 = 2131230957;
        public static int chara_10_17_p1_a6 = 2131230958;
        public static int chara_10_17_p1_a7 = 2131230959;
        public static int chara_10_17_p1_a8 = 2131230960;
        public static int chara_10_17_p2_a1 = 2131230961;
        public static int chara_10_17_p2_a2 = 2131230962;
        public static int chara_10_17_p2_a3 = 2131230963;
        public static int chara_10_17_p2_a4 = 2131230964;
        public static int chara_10_17_p2_a5 = 2131230965;
        public static int chara_10_17_p2_a6 = 2131230966;
        public static int chara_10_17_p2_a7 = 2131230967;
        public static int chara_10_17_p2_a8 = 2131230968;
        public static int chara_10_17_p3_a1 = 2131230969;
        public static int chara_10_17_p3_a2 = 2131230970;
        public static int chara_10_17_p3_a3 = 2131230971;
        public static int chara_10_17_p3_a4 = 2131230972;
        public static int chara_10_17_p3_a5 = 2131230973;
        public static int chara_10_17_p3_a6 = 2131230974;
        public static int chara_10_17_p3_a7 = 2131230975;
        public static int chara_10_17_p3_a8 = 2131230976;
        public static int chara_10_17_p4_a1 = 2131230977;
        public static int chara_10_17_p4_a2 = 2131230978;
        public static int chara_10_17_p4_a3 = 2131230979;
        public static int chara_10_17_p4_a4 = 2131230980;
        public static int chara_10_17_p4_a5 = 2131230981;
        public static int chara_10_17_p4_a6 = 2131230982;
        public static int chara_10_17_p4_a7 = 2131230983;
        public static int chara_10_17_p4_a8 = 2131230984;
        public static int chara_10_18_p1_a1 = 2131230985;
        public static int chara_10_18_p1_a2 = 2131230986;
        public static int chara_10_18_p2_a1 = 2131230987;
        public static int chara_10_18_p2_a2 = 2131230988;
        public static int chara_10_18_p3_a1 = 2131230989;
        public static int chara_10_18_p3_a2 = 2131230990;
        public static int chara_10_18_p4_a1 = 2131230991;
        public static int chara_10_18_p4_a2 = 2131230992;
        public static int chara_10_19_1 = 2131230993;
        public static int chara_10_19_10 = 2131230994;
        public static int chara_10_19_11 = 2131230995;
        public static int chara_10_19_12 = 2131230996;
        public static int chara_10_19_13 = 2131230997;
        public static int chara_10_19_14 = 2131230998;
        public static int chara_10_19_2 = 2131230999;
        public static int chara_10_19_3 = 2131231000;
        public static int chara_10_19_4 = 2131231001;
        public static int chara_10_19_5 = 2131231002;
        public static int chara_10_19_6 = 2131231003;
        public static int chara_10_19_7 = 2131231004;
        public static int chara_10_19_8 = 2131231005;
        public static int chara_10_19_9 = 2131231006;
        public static int chara_10_20_1 = 2131231007;
        public static int chara_10_20_2 = 2131231008;
        public static int chara_10_20_3 = 2131231009;
        public static int chara_10_20_4 = 2131231010;
        public static int chara_10_21_1 = 2131231011;
        public static int chara_10_21_2 = 2131231012;
        public static int chara_10_21_3 = 2131231013;
        public static int chara_10_21_4 = 2131231014;
        public static int chara_10_24_1 = 2131231015;
        public static int chara_10_24_2 = 2131231016;
        public static int chara_10_24_3 = 2131231017;
        public static int chara_10_24_4 = 2131231018;
        public static int chara_10_24_5 = 2131231019;
        public static int chara_10_24_w1 = 2131231020;
        public static int chara_10_24_w2 = 2131231021;
        public static int chara_10_24_w3 = 2131231022;
        public static int chara_10_24_w4 = 2131231023;
        public static int chara_10_24_w5 = 2131231024;
        public static int chara_10_6_p1_a1 = 2131231025;
        public static int chara_10_6_p1_a2 = 2131231026;
        public static int chara_10_6_p1_a3 = 2131231027;
        public static int chara_10_6_p1_a4 = 2131231028;
        public static int chara_10_6_p2_a1 = 2131231029;
        public static int chara_10_6_p2_a2 = 2131231030;
        public static int chara_10_6_p2_a3 = 2131231031;
        public static int chara_10_6_p2_a4 = 2131231032;
        public static int chara_10_6_p3_a1 = 2131231033;
        public static int chara_10_6_p3_a2 = 2131231034;
        public static int chara_10_6_p3_a3 = 2131231035;
        public static int chara_10_6_p3_a4 = 2131231036;
        public static int chara_10_6_p4_a1 = 2131231037;
        public static int chara_10_6_p4_a2 = 2131231038;
        public static int chara_10_6_p4_a3 = 2131231039;
        public static int chara_10_6_p4_a4 = 2131231040;
        public static int chara_10_7_p1_a1 = 2131231041;
        public static int chara_10_7_p1_a2 = 2131231042;
        public static int chara_10_7_p1_i1 = 2131231043;
        public static int chara_10_7_p1_i2 = 2131231044;
        public static int chara_10_7_p2_a1 = 2131231045;
        public static int chara_10_7_p2_a2 = 2131231046;
        public static int chara_10_7_p2_i1 = 2131231047;
        public static int chara_10_7_p2_i2 = 2131231048;
        public static int chara_10_7_p3_a1 = 2131231049;
        public static int chara_10_7_p3_a2 = 2131231050;
        public static int chara_10_7_p3_i1 = 2131231051;
        public static int chara_10_7_p3_i2 = 2131231052;
        public static int chara_10_7_p4_a1 = 2131231053;
        public static int chara_10_7_p4_a2 = 2131231054;
        public static int chara_10_7_p4_i1 = 2131231055;
        public static int chara_10_7_p4_i2 = 2131231056;
        public static int chara_10_8_p1_a1 = 2131231057;
        public static int chara_10_8_p1_a2 = 2131231058;
        public static int chara_10_8_p1_a3 = 2131231059;
        public static int chara_10_8_p1_a4 = 2131231060;
        public static int chara_10_8_p1_a5 = 2131231061;
        public static int chara_10_8_p1_a6 = 2131231062;
        public static int chara_10_8_p1_a7 = 2131231063;
        public static int chara_10_8_p1_a8 = 2131231064;
        public static int chara_10_8_p2_a1 = 2131231065;
        public static int chara_10_8_p2_a2 = 2131231066;
        public static int chara_10_8_p2_a3 = 2131231067;
        public static int chara_10_8_p2_a4 = 2131231068;
        public static int chara_10_8_p2_a5 = 2131231069;
        public static int chara_10_8_p2_a6 = 2131231070;
        public static int chara_10_8_p2_a7 = 2131231071;
        public static int chara_10_8_p2_a8 = 2131231072;
        public static int chara_10_8_p3_a1 = 2131231073;
        public static int chara_10_8_p3_a2 = 2131231074;
        public static int chara_10_8_p3_a3 = 2131231075;
        public static int chara_10_8_p3_a4 = 2131231076;
        public static int chara_10_8_p3_a5 = 2131231077;
        public static int chara_10_8_p3_a6 = 2131231078;
        public static int chara_10_8_p3_a7 = 2131231079;
        public static int chara_10_8_p3_a8 = 2131231080;
        public static int chara_10_8_p4_a1 = 2131231081;
        public static int chara_10_8_p4_a2 = 2131231082;
        public static int chara_10_8_p4_a3 = 2131231083;
        public static int chara_10_8_p4_a4 = 2131231084;
        public static int chara_10_8_p4_a5 = 2131231085;
        public static int chara_10_8_p4_a6 = 2131231086;
        public static int chara_10_8_p4_a7 = 2131231087;
        public static int chara_10_8_p4_a8 = 2131231088;
        public static int chara_10_9_p1_a1 = 2131231089;
        public static int chara_10_9_p1_a2 = 2131231090;
        public static int chara_10_9_p1_a3 = 2131231091;
        public static int chara_10_9_p1_a4 = 2131231092;
        public static int chara_10_9_p2_a1 = 2131231093;
        public static int chara_10_9_p2_a2 = 2131231094;
        public static int chara_10_9_p2_a3 = 2131231095;
        public static int chara_10_9_p2_a4 = 2131231096;
        public static int chara_10_9_p3_a1 = 2131231097;
        public static int chara_10_9_p3_a2 = 2131231098;
        public static int chara_10_9_p3_a3 = 2131231099;
        public static int chara_10_9_p3_a4 = 2131231100;
        public static int chara_10_9_p4_a1 = 2131231101;
        public static int chara_10_9_p4_a2 = 2131231102;
        public static int chara_10_9_p4_a3 = 2131231103;
        public static int chara_10_9_p4_a4 = 2131231104;
        public static int home_page = 2131231110;
        public static int ic_launcher_background = 2131231121;
        public static int ic_launcher_foreground = 2131231122;
        public static int menu1 = 2131231153;
        public static int menu1s = 2131231154;
        public static int menu2 = 2131231155;
        public static int menu2s = 2131231156;
        public static int menu3 = 2131231157;
        public static int menu3s = 2131231158;
        public static int menu4 = 2131231159;
        public static int menu4s = 2131231160;
        public static int menu5 = 2131231161;
        public static int menu5s = 2131231162;
        public static int menu_ug1 = 2131231163;
        public static int menu_ug1s = 2131231164;
        public static int menu_ug2 = 2131231165;
        public static int menu_ug2s = 2131231166;
        public static int number = 2131231218;
        public static int object_waterfall_1 = 2131231219;
        public static int object_waterfall_2 = 2131231220;
        public static int object_waterfall_3 = 2131231221;
        public static int particle_ginkgo = 2131231222;
        public static int particle_red_leave = 2131231223;
        public static int particle_splash_water = 2131231224;
        public static int particle_steam = 2131231225;
        public static int sky1 = 2131231226;
        public static int sky1_2 = 2131231227;
        public static int sky2 = 2131231228;
        public static int top_icon = 2131231232;
    }

    public static final class id {
        private id() {
        }

        public static int Button01 = 2131296259;
        public static int Button02 = 2131296260;
        public static int Button03 = 2131296261;
        public static int SetButton01 = 2131296271;
    }

    public static final class layout {
        private layout() {
        }

        public static int home_page = 2131492908;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_background = 2131623937;
        public static int ic_launcher_foreground = 2131623938;
        public static int ic_launcher_round = 2131623939;
    }

    public static final class string {
        private string() {
        }

        public static int animation = 2131755036;
        public static int app_name = 2131755037;
        public static int author = 2131755039;
        public static int clock_display = 2131755057;
        public static int clock_position = 2131755058;
        public static int clock_position2 = 2131755059;
        public static int clothes = 2131755060;
        public static int description = 2131755061;
        public static int is_upgrade1 = 2131755069;
        public static int is_upgrade2 = 2131755070;
        public static int is_upgrade3 = 2131755071;
        public static int is_upgrade4 = 2131755072;
        public static int particle = 2131755174;
        public static int select_message = 2131755184;
        public static int time_range = 2131755188;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131820555;
        public static int Theme_Livewallpaperfall = 2131821096;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int preferences = 2131951618;
        public static int wallpaper = 2131951619;
    }
}
