package com.lorvavan.chat;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import com.mumu.videochat.india.R;

/**
 * Maps each data-bound layout resource to a small private code. The codes run from 1 to 347 with
 * no gaps and follow the alphabetical order of the layout file names. Keys are the ids from the
 * imported R class of the com.mumu.videochat.india package, not a com.lorvavan.chat one, so the
 * table follows that package's resources. The lookup table below holds one entry per constant.
 * Adding a layout therefore takes three changes together: a new constant, a new put line and a
 * larger initial capacity.
 */
public final class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Numbering starts at 1, not 0, on purpose. SparseIntArray.get(key) returns 0 when the key is
     * absent, so a result of 0 can only mean the layout is not in the table. Keep every code at 1
     * or above, or an unknown layout could not be told apart from a known one.
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;

    private static final int LAYOUT_ACTIVITYACTIVITYPAGE = 2;

    private static final int LAYOUT_ACTIVITYANCHORVIDEOS = 3;

    /**
     * This layout is meant to host fragments, but it still gets its own code like any other entry.
     */
    private static final int LAYOUT_ACTIVITYBASEFRAGMENT = 4;

    private static final int LAYOUT_ACTIVITYBILLING = 5;

    private static final int LAYOUT_ACTIVITYBINDPHONE = 6;

    private static final int LAYOUT_ACTIVITYBINDPHONETRANSPARENT = 7;

    private static final int LAYOUT_ACTIVITYBUYCOINS = 8;

    private static final int LAYOUT_ACTIVITYCHATTIME = 9;

    private static final int LAYOUT_ACTIVITYCLOUDALBUM = 10;

    private static final int LAYOUT_ACTIVITYCLOUDALBUMUPLOAD = 11;

    private static final int LAYOUT_ACTIVITYCONTACTUS = 12;

    private static final int LAYOUT_ACTIVITYDETAIN = 13;

    private static final int LAYOUT_ACTIVITYDISPLAYPICTURE = 14;

    private static final int LAYOUT_ACTIVITYFORTUMOCOUNTRIES = 15;

    private static final int LAYOUT_ACTIVITYFORTUMOPRODUCTS = 16;

    private static final int LAYOUT_ACTIVITYGAME = 17;

    private static final int LAYOUT_ACTIVITYGREET = 18;

    /**
     * The misspelt names here and in several later constants match the layout file names as they
     * stand. Renaming a constant is harmless, but the R.layout field named in the matching put
     * line has to keep the resource file's exact name.
     */
    private static final int LAYOUT_ACTIVITYGUDIEVIDEO = 19;

    private static final int LAYOUT_ACTIVITYGUIDE = 20;

    private static final int LAYOUT_ACTIVITYGUIDERECHARGE = 21;

    private static final int LAYOUT_ACTIVITYHOME = 22;

    private static final int LAYOUT_ACTIVITYINCOME = 23;

    private static final int LAYOUT_ACTIVITYLANGUAGEEDIT = 24;

    private static final int LAYOUT_ACTIVITYLIST = 25;

    private static final int LAYOUT_ACTIVITYLIVE = 26;

    private static final int LAYOUT_ACTIVITYLOGIN = 27;

    private static final int LAYOUT_ACTIVITYLUCKDRAW = 28;

    private static final int LAYOUT_ACTIVITYMESSAGECHAT = 29;

    private static final int LAYOUT_ACTIVITYNEWVIPSUB = 30;

    private static final int LAYOUT_ACTIVITYPAYPRODUCTS = 31;

    private static final int LAYOUT_ACTIVITYPAYTMPRODUCTS = 32;

    private static final int LAYOUT_ACTIVITYPRIZE = 33;

    private static final int LAYOUT_ACTIVITYRECENTPAYUSER = 34;

    private static final int LAYOUT_ACTIVITYRESULTPAGE = 35;

    private static final int LAYOUT_ACTIVITYSELECTCITIES = 36;

    private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 37;

    private static final int LAYOUT_ACTIVITYSETTING = 38;

    private static final int LAYOUT_ACTIVITYSPLASH = 39;

    private static final int LAYOUT_ACTIVITYTEXTEDIT = 40;

    private static final int LAYOUT_ACTIVITYUPLOADPREVIEW = 41;

    private static final int LAYOUT_ACTIVITYVIDEOHISTORY = 42;

    private static final int LAYOUT_ACTIVITYVIDEOPHOTO = 43;

    private static final int LAYOUT_ACTIVITYVIEWPAGER = 44;

    private static final int LAYOUT_ACTIVITYVIPDETAIL = 45;

    private static final int LAYOUT_ACTIVITYVIPSUB = 46;

    private static final int LAYOUT_ACTIVITYWORKREPORT = 47;

    /**
     * The activity_ layouts end here at code 47. From this point the codes follow each layout's
     * own prefix, still in alphabetical order of the file name.
     */
    private static final int LAYOUT_ANCHORONLINELAYOUT = 48;

    private static final int LAYOUT_BEAUTYLAYOUT = 49;

    private static final int LAYOUT_CAMERALAYOUT = 50;

    private static final int LAYOUT_CAMERAPREVIEWLAYOUT = 51;

    private static final int LAYOUT_CARDGUIDELAYOUT = 52;

    /**
     * The received chat-message layouts take codes 53 to 63, eleven entries. The sent ones that
     * follow take 64 to 72, nine entries, because manager and match_text exist only on the
     * received side. Sent and received codes are never paired by arithmetic, so neither range may
     * be derived from the other.
     */
    private static final int LAYOUT_CHATITEMRECEIVERCHATINVITE = 53;

    private static final int LAYOUT_CHATITEMRECEIVERDEMANDGIFT = 54;

    private static final int LAYOUT_CHATITEMRECEIVERGIFT = 55;

    private static final int LAYOUT_CHATITEMRECEIVERMANAGER = 56;

    private static final int LAYOUT_CHATITEMRECEIVERMATCHTEXT = 57;

    private static final int LAYOUT_CHATITEMRECEIVERPICTURE = 58;

    private static final int LAYOUT_CHATITEMRECEIVERSTICKER = 59;

    private static final int LAYOUT_CHATITEMRECEIVERTEXT = 60;

    private static final int LAYOUT_CHATITEMRECEIVERVIDEO = 61;

    private static final int LAYOUT_CHATITEMRECEIVERVIDEOCALL = 62;

    private static final int LAYOUT_CHATITEMRECEIVERVOICE = 63;

    /**
     * This is the first sent chat-message layout. Its code is one past the last received one, so
     * inserting a received layout above it moves every code from here down.
     */
    private static final int LAYOUT_CHATITEMSENDCHATINVITE = 64;

    private static final int LAYOUT_CHATITEMSENDDEMANDGIFT = 65;

    private static final int LAYOUT_CHATITEMSENDGIFT = 66;

    private static final int LAYOUT_CHATITEMSENDPICTURE = 67;

    private static final int LAYOUT_CHATITEMSENDSTICKER = 68;

    private static final int LAYOUT_CHATITEMSENDTEXT = 69;

    private static final int LAYOUT_CHATITEMSENDVIDEO = 70;

    private static final int LAYOUT_CHATITEMSENDVIDEOCALL = 71;

    private static final int LAYOUT_CHATITEMSENDVOICE = 72;

    /**
     * The two consume_free_message_remain layouts sit between the chat items and the toolbar view
     * only because of alphabetical order. Their codes carry no grouping meaning.
     */
    private static final int LAYOUT_CONSUMEFREEMESSAGEREMAINDIALOG = 73;

    private static final int LAYOUT_CONSUMEFREEMESSAGEREMAINITEM = 74;

    private static final int LAYOUT_CUSTOMTOOLBARVIEW = 75;

    /**
     * The dialog_ layouts take codes 76 to 130, fifty-five entries in a row.
     */
    private static final int LAYOUT_DIALOGACCOUNTINFO = 76;

    private static final int LAYOUT_DIALOGACCOUNTLOGIN = 77;

    private static final int LAYOUT_DIALOGACTIVITYMESSAGE = 78;

    private static final int LAYOUT_DIALOGANCHORBOTTOM = 79;

    private static final int LAYOUT_DIALOGBALANCENOTENOUGH = 80;

    /**
     * Every dialog keeps its own code, even the general-purpose ones. The table has no fallback,
     * so a layout is either listed exactly or not found.
     */
    private static final int LAYOUT_DIALOGBASE = 81;

    private static final int LAYOUT_DIALOGBLOCK = 82;

    private static final int LAYOUT_DIALOGBOTTOM = 83;

    private static final int LAYOUT_DIALOGBTNLAYOUT = 84;

    private static final int LAYOUT_DIALOGCAMERAPERMISSION = 85;

    private static final int LAYOUT_DIALOGCLOUDANCHORS = 86;

    /**
     * The misspelt "conis" matches the resource name and must stay as it is in the put line.
     */
    private static final int LAYOUT_DIALOGCONISNOTENOUGH = 87;

    private static final int LAYOUT_DIALOGCONNECTIONCONFLICT = 88;

    private static final int LAYOUT_DIALOGCOUNTDOWN = 89;

    private static final int LAYOUT_DIALOGDAILYREWARD = 90;

    private static final int LAYOUT_DIALOGEDITEXIT = 91;

    private static final int LAYOUT_DIALOGFACEBOOKMIGRATE = 92;

    private static final int LAYOUT_DIALOGGREEN = 93;

    private static final int LAYOUT_DIALOGLEARNMORE = 94;

    private static final int LAYOUT_DIALOGLIKE = 95;

    private static final int LAYOUT_DIALOGLIVERECHARGE = 96;

    private static final int LAYOUT_DIALOGLOGINREMINDER = 97;

    private static final int LAYOUT_DIALOGLOGOUTREMINDER = 98;

    private static final int LAYOUT_DIALOGMANAGERMESSAGEFAIL = 99;

    private static final int LAYOUT_DIALOGMANAGERMESSAGESUCCESS = 100;

    private static final int LAYOUT_DIALOGMIGRATESUCCESS = 101;

    private static final int LAYOUT_DIALOGMULTIPAYMENT = 102;

    private static final int LAYOUT_DIALOGPERMISSIONREQUIREMENT = 103;

    private static final int LAYOUT_DIALOGPRIVATECHAT = 104;

    private static final int LAYOUT_DIALOGPRIVATECHATREJECT = 105;

    private static final int LAYOUT_DIALOGPROGRESS = 106;

    private static final int LAYOUT_DIALOGRATEENJOY = 107;

    private static final int LAYOUT_DIALOGRATEFIVESTAR = 108;

    private static final int LAYOUT_DIALOGRATESUGGESTION = 109;

    private static final int LAYOUT_DIALOGRECHARGE = 110;

    private static final int LAYOUT_DIALOGRECHARGECOINS = 111;

    private static final int LAYOUT_DIALOGREMINDER = 112;

    private static final int LAYOUT_DIALOGREMINDERWHITE = 113;

    private static final int LAYOUT_DIALOGREPORT = 114;

    private static final int LAYOUT_DIALOGRETRY = 115;

    private static final int LAYOUT_DIALOGREWARDSMSRULE = 116;

    private static final int LAYOUT_DIALOGSHARE = 117;

    private static final int LAYOUT_DIALOGSIMPLE = 118;

    private static final int LAYOUT_DIALOGSKIP = 119;

    private static final int LAYOUT_DIALOGSTARINFO = 120;

    private static final int LAYOUT_DIALOGTIPCREATEACCOUNT = 121;

    private static final int LAYOUT_DIALOGUNBLOCK = 122;

    private static final int LAYOUT_DIALOGVERIFY = 123;

    private static final int LAYOUT_DIALOGVIDEOCHATCLOSE = 124;

    private static final int LAYOUT_DIALOGVIDEOINSUFFICIENT = 125;

    private static final int LAYOUT_DIALOGVIDEOVIPSUBSCRIBE = 126;

    private static final int LAYOUT_DIALOGVIDEOVIPSUBSCRIBESUCCESS = 127;

    private static final int LAYOUT_DIALOGVIP = 128;

    private static final int LAYOUT_DIALOGVIPGIFT = 129;

    private static final int LAYOUT_DIALOGWAITMODE = 130;

    private static final int LAYOUT_DISCOVERLAYOUT = 131;

    private static final int LAYOUT_FIXIMAGEITEM = 132;

    /**
     * The fragment_ layouts take codes 133 to 165.
     */
    private static final int LAYOUT_FRAGMENTACTIVITYCONTAINER = 133;

    private static final int LAYOUT_FRAGMENTANCHORLIST = 134;

    private static final int LAYOUT_FRAGMENTANCHORVIDEO = 135;

    private static final int LAYOUT_FRAGMENTANCHORWAITMODELAYOUT = 136;

    private static final int LAYOUT_FRAGMENTCONNECTING = 137;

    private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 138;

    private static final int LAYOUT_FRAGMENTDAILYREPORT = 139;

    private static final int LAYOUT_FRAGMENTGIFT = 140;

    private static final int LAYOUT_FRAGMENTILLEGALNAME = 141;

    private static final int LAYOUT_FRAGMENTIMAGE = 142;

    private static final int LAYOUT_FRAGMENTLIKE = 143;

    private static final int LAYOUT_FRAGMENTLIVE = 144;

    /**
     * "MAINTANANCE" is spelt as in the resource name, both here and in the next constant.
     */
    private static final int LAYOUT_FRAGMENTMAINTANANCEDIALOG = 145;

    private static final int LAYOUT_FRAGMENTMAINTANANCEPREPAREDIALOG = 146;

    private static final int LAYOUT_FRAGMENTMESSAGEANCHOR = 147;

    private static final int LAYOUT_FRAGMENTMESSAGECONTENT = 148;

    private static final int LAYOUT_FRAGMENTMESSAGES = 149;

    private static final int LAYOUT_FRAGMENTMINE = 150;

    private static final int LAYOUT_FRAGMENTNEARBY = 151;

    private static final int LAYOUT_FRAGMENTPAGER = 152;

    private static final int LAYOUT_FRAGMENTPERMISSIONDIALOG = 153;

    private static final int LAYOUT_FRAGMENTPHONEBINDDIALOG = 154;

    private static final int LAYOUT_FRAGMENTRANKDETAIL = 155;

    private static final int LAYOUT_FRAGMENTRANKSWITCH = 156;

    private static final int LAYOUT_FRAGMENTSENSITIVEDIALOG = 157;

    private static final int LAYOUT_FRAGMENTSHOW = 158;

    private static final int LAYOUT_FRAGMENTSTICKER = 159;

    private static final int LAYOUT_FRAGMENTUNLOCKMESSAGE = 160;

    private static final int LAYOUT_FRAGMENTUSERDETAIL = 161;

    private static final int LAYOUT_FRAGMENTUSEREDIT = 162;

    private static final int LAYOUT_FRAGMENTVIDEOHISTORY = 163;

    private static final int LAYOUT_FRAGMENTVIEWPAGER = 164;

    private static final int LAYOUT_FRAGMENTWAITING = 165;

    private static final int LAYOUT_FREECARDEMPTYLAYOUT = 166;

    private static final int LAYOUT_FREEINVITEMESSAGEITEM = 167;

    private static final int LAYOUT_FREEMESSAGEEMPTYLAYOUT = 168;

    private static final int LAYOUT_HOTFILTER = 169;

    private static final int LAYOUT_HOTITEMUSERINFO = 170;

    private static final int LAYOUT_HOTLAYOUT = 171;

    private static final int LAYOUT_IMAGECROPLAYOUT = 172;

    private static final int LAYOUT_INAPPINCLUDE = 173;

    /**
     * The item_ layouts take codes 174 to 218, forty-five entries.
     */
    private static final int LAYOUT_ITEMABOUTUSVIEW = 174;

    private static final int LAYOUT_ITEMALLHISTORY = 175;

    private static final int LAYOUT_ITEMBLOCKEDUSER = 176;

    private static final int LAYOUT_ITEMCHARMRANK = 177;

    private static final int LAYOUT_ITEMCHARMINGRANKTOP = 178;

    private static final int LAYOUT_ITEMCHATANCHORFOOTER = 179;

    private static final int LAYOUT_ITEMCHATFOOTER = 180;

    private static final int LAYOUT_ITEMCHATHEADER = 181;

    private static final int LAYOUT_ITEMCHATOFFICEFOOTER = 182;

    private static final int LAYOUT_ITEMCLOUDALBUM = 183;

    private static final int LAYOUT_ITEMCLOUDALBUMADD = 184;

    private static final int LAYOUT_ITEMCONVERSATION = 185;

    private static final int LAYOUT_ITEMDAILYREPORT = 186;

    private static final int LAYOUT_ITEMFOLLOW = 187;

    private static final int LAYOUT_ITEMFPAYCOUNTRY = 188;

    private static final int LAYOUT_ITEMGIFT = 189;

    private static final int LAYOUT_ITEMGREETANCHORINFO = 190;

    private static final int LAYOUT_ITEMLIKE = 191;

    private static final int LAYOUT_ITEMLIKEACTIONMSG = 192;

    /**
     * "DIVICE" matches the item_message_divice resource name as it stands.
     */
    private static final int LAYOUT_ITEMMESSAGEDIVICE = 193;

    private static final int LAYOUT_ITEMMESSAGELOAD = 194;

    private static final int LAYOUT_ITEMMINE = 195;

    private static final int LAYOUT_ITEMNEARBY = 196;

    private static final int LAYOUT_ITEMPERMISSIONSTATUS = 197;

    private static final int LAYOUT_ITEMPHONEBINDING = 198;

    private static final int LAYOUT_ITEMRADIO = 199;

    private static final int LAYOUT_ITEMRECEIVEDGIFT = 200;

    private static final int LAYOUT_ITEMRECENTPAY = 201;

    private static final int LAYOUT_ITEMRECENTPAYUSER = 202;

    private static final int LAYOUT_ITEMRICHRANK = 203;

    private static final int LAYOUT_ITEMRICHRANKTOP = 204;

    private static final int LAYOUT_ITEMROLLER = 205;

    private static final int LAYOUT_ITEMSELECTCOUNTRY = 206;

    private static final int LAYOUT_ITEMSETTINGVIEW = 207;

    private static final int LAYOUT_ITEMSTICKERIMAGE = 208;

    private static final int LAYOUT_ITEMTEXT = 209;

    private static final int LAYOUT_ITEMTIMELINE = 210;

    private static final int LAYOUT_ITEMUSERBANNER = 211;

    private static final int LAYOUT_ITEMUSERINFO = 212;

    private static final int LAYOUT_ITEMVIDEOHISTORY = 213;

    private static final int LAYOUT_ITEMVIEWCODAPAYPRODUCT = 214;

    private static final int LAYOUT_ITEMVIEWFTPRODUCT = 215;

    private static final int LAYOUT_ITEMVIEWGPAYPAYPRODUCT = 216;

    private static final int LAYOUT_ITEMVIEWPAYTMPAYPRODUCT = 217;

    private static final int LAYOUT_ITEMWINDOWS = 218;

    private static final int LAYOUT_JSONPROGRESSLAYOUT = 219;

    /**
     * The layout_-prefixed resources take codes 220 to 237. The constant names repeat "LAYOUT"
     * because the file names begin with it.
     */
    private static final int LAYOUT_LAYOUTANCHORSMSSTATUS = 220;

    private static final int LAYOUT_LAYOUTANCHORVIDEOLOCKED = 221;

    private static final int LAYOUT_LAYOUTCLOUDALBUMEMPTY = 222;

    private static final int LAYOUT_LAYOUTEMOJIUNLOCK = 223;

    private static final int LAYOUT_LAYOUTEMPTYDATA = 224;

    private static final int LAYOUT_LAYOUTMAINENTRYFIRSTSHOW = 225;

    private static final int LAYOUT_LAYOUTMAINENTRYICON = 226;

    private static final int LAYOUT_LAYOUTMESSAGECHATENTRYICON = 227;

    private static final int LAYOUT_LAYOUTMESSAGEGIFT = 228;

    private static final int LAYOUT_LAYOUTMULTIPAYMENTITEM = 229;

    private static final int LAYOUT_LAYOUTPHONEBINDFAILED = 230;

    private static final int LAYOUT_LAYOUTPHONEBINDSUCCESS = 231;

    private static final int LAYOUT_LAYOUTPHONEBINDWARNING = 232;

    private static final int LAYOUT_LAYOUTRANKTYPE = 233;

    private static final int LAYOUT_LAYOUTSHOWNOTICE = 234;

    private static final int LAYOUT_LAYOUTSHOWVIP = 235;

    private static final int LAYOUT_LAYOUTUSER = 236;

    private static final int LAYOUT_LAYOUTVIDEOCHATENTRYICON = 237;

    private static final int LAYOUT_LEARNMORECONTENT = 238;

    private static final int LAYOUT_LEARNMORECONTENTNOTITLE = 239;

    private static final int LAYOUT_LOADING = 240;

    private static final int LAYOUT_LOADINGLAYOUT = 241;

    private static final int LAYOUT_LUCKITEMVIEW = 242;

    private static final int LAYOUT_MATCHFILTER = 243;

    private static final int LAYOUT_MATCHHEADVIEWLAYOUT = 244;

    private static final int LAYOUT_MATCHLOADING = 245;

    private static final int LAYOUT_MATCHSUCCESS = 246;

    private static final int LAYOUT_MESSAGEHEADER = 247;

    private static final int LAYOUT_MESSAGEPRICINGLAYOUT = 248;

    private static final int LAYOUT_MESSAGESKUITEM = 249;

    private static final int LAYOUT_MESSAGESCOINRECHARGE = 250;

    private static final int LAYOUT_MIGRATEDIALOG = 251;

    private static final int LAYOUT_MINEINFOLAYOUT = 252;

    private static final int LAYOUT_MINEVIPSTORELAYOUT = 253;

    private static final int LAYOUT_MSGDIALOGLAYOUT = 254;

    private static final int LAYOUT_MSGVIPITEMLAYOUT = 255;

    private static final int LAYOUT_MULTIPAYMENTDETAILITEM = 256;

    private static final int LAYOUT_PARAMINEITEMLAYOUT = 257;

    private static final int LAYOUT_PARAMINELAYOUT = 258;

    private static final int LAYOUT_PERMISSIONLAYOUT = 259;

    private static final int LAYOUT_PICKGALLERYDIALOGITEM = 260;

    private static final int LAYOUT_PICKGALLERYLAYOUT = 261;

    private static final int LAYOUT_POPWINDOWDELETECONVERSATION = 262;

    private static final int LAYOUT_POPWINDOWMESSAGELONGCLICK = 263;

    private static final int LAYOUT_PREPAYMENTDIALOGLAYOUT = 264;

    private static final int LAYOUT_PREPAYMENTITEMLAYOUT = 265;

    private static final int LAYOUT_RADIOGROUPPROFILE = 266;

    private static final int LAYOUT_RATINGDIALOG = 267;

    private static final int LAYOUT_SKUITEMFLAGVIEW = 268;

    private static final int LAYOUT_STICKERITEM = 269;

    private static final int LAYOUT_STICKERLAYOUT = 270;

    private static final int LAYOUT_TABSTICKER = 271;

    private static final int LAYOUT_TABVIDEOEMOJI = 272;

    private static final int LAYOUT_TOAST = 273;

    private static final int LAYOUT_TOOLBAR = 274;

    private static final int LAYOUT_TOOLBARALBUM = 275;

    private static final int LAYOUT_TOOLBARDETAIL = 276;

    /**
     * The video_ layouts take codes 277 to 294.
     */
    private static final int LAYOUT_VIDEOBEAUTY = 277;

    private static final int LAYOUT_VIDEOEMOJIITEM = 278;

    private static final int LAYOUT_VIDEOEMOJIS = 279;

    private static final int LAYOUT_VIDEOGIFTS = 280;

    private static final int LAYOUT_VIDEOMESSAGEINPUT = 281;

    private static final int LAYOUT_VIDEOPROPITEM = 282;

    private static final int LAYOUT_VIDEORECEIVEDEMOJIITEMVIEW = 283;

    private static final int LAYOUT_VIDEORECEIVEDGIFTITEMVIEW = 284;

    private static final int LAYOUT_VIDEORECEIVEDTEXTITEMVIEW = 285;

    private static final int LAYOUT_VIDEORECHARGE = 286;

    private static final int LAYOUT_VIDEOSENTEMOJIITEMVIEW = 287;

    private static final int LAYOUT_VIDEOSENTGIFTITEMVIEW = 288;

    private static final int LAYOUT_VIDEOSENTTEXTITEMVIEW = 289;

    private static final int LAYOUT_VIDEOSKUITEM = 290;

    private static final int LAYOUT_VIDEOSTICKERITEM = 291;

    private static final int LAYOUT_VIDEOSTICKERS = 292;

    private static final int LAYOUT_VIDEOVIPSUBSCRIBEITEMVIEW = 293;

    private static final int LAYOUT_VIDEOWIDGETSFRAGMENT = 294;

    /**
     * The view_ layouts take codes 295 to 334, forty entries.
     */
    private static final int LAYOUT_VIEWACTIVITYPAGE = 295;

    private static final int LAYOUT_VIEWALARM = 296;

    private static final int LAYOUT_VIEWALBUM = 297;

    private static final int LAYOUT_VIEWALBUMIMAGE = 298;

    private static final int LAYOUT_VIEWALBUMITEM = 299;

    private static final int LAYOUT_VIEWALBUMVIDEO = 300;

    private static final int LAYOUT_VIEWBUYCOINS = 301;

    private static final int LAYOUT_VIEWCHATBAR = 302;

    private static final int LAYOUT_VIEWCHATBARSCENEDISLIKED = 303;

    private static final int LAYOUT_VIEWCHATBARSCENELIKED = 304;

    private static final int LAYOUT_VIEWCHATBARSCENENORELATION = 305;

    private static final int LAYOUT_VIEWCITYGROUP = 306;

    private static final int LAYOUT_VIEWCOINSNUMBER = 307;

    private static final int LAYOUT_VIEWCOUNTDOWN = 308;

    private static final int LAYOUT_VIEWDETAILVIDEO = 309;

    private static final int LAYOUT_VIEWEMPTY = 310;

    private static final int LAYOUT_VIEWIMAGEVIEW = 311;

    private static final int LAYOUT_VIEWITEMCLOUDANCHOR = 312;

    private static final int LAYOUT_VIEWITEMDIALOGRECHARGE = 313;

    private static final int LAYOUT_VIEWITEMLIVEDIALOGRECHARGE = 314;

    private static final int LAYOUT_VIEWITEMLIVESUGGESTRECHARGE = 315;

    private static final int LAYOUT_VIEWITEMVIP = 316;

    private static final int LAYOUT_VIEWLIKESHIPEMPTY = 317;

    private static final int LAYOUT_VIEWMESSAGESTICKER = 318;

    private static final int LAYOUT_VIEWMGRMESSAGEITEM = 319;

    private static final int LAYOUT_VIEWNOTVIP = 320;

    private static final int LAYOUT_VIEWPAYHELP = 321;

    private static final int LAYOUT_VIEWRECEIVEDGIFTS = 322;

    private static final int LAYOUT_VIEWRECYCLER = 323;

    private static final int LAYOUT_VIEWSENDSTATE = 324;

    private static final int LAYOUT_VIEWSMSCOUNTDOWN = 325;

    private static final int LAYOUT_VIEWSTATUSITEM = 326;

    private static final int LAYOUT_VIEWTOPFANS = 327;

    private static final int LAYOUT_VIEWTRANSLATIONSTATE = 328;

    private static final int LAYOUT_VIEWTRUMPETQUEUE = 329;

    private static final int LAYOUT_VIEWUSERITEM = 330;

    private static final int LAYOUT_VIEWUSERITEMHINT = 331;

    private static final int LAYOUT_VIEWVIP = 332;

    private static final int LAYOUT_VIEWVIPPRICE = 333;

    private static final int LAYOUT_VIEWWINDOWS = 334;

    /**
     * The vip_ layouts take codes 335 to 344.
     */
    private static final int LAYOUT_VIPDETAILITEM = 335;

    private static final int LAYOUT_VIPDETAINITEM = 336;

    private static final int LAYOUT_VIPPRICEITEM = 337;

    private static final int LAYOUT_VIPPURCHASE = 338;

    private static final int LAYOUT_VIPQUESTIONITEM = 339;

    private static final int LAYOUT_VIPSUBITEMLAYOUT = 340;

    private static final int LAYOUT_VIPSUBNEWITEMLAYOUT = 341;

    private static final int LAYOUT_VIPTOPPAGER = 342;

    private static final int LAYOUT_VIPTRIALLAYOUT = 343;

    private static final int LAYOUT_VIPVIEWPAGERITEM = 344;

    private static final int LAYOUT_WEBPAYMENTLAYOUT = 345;

    private static final int LAYOUT_WEBVIEWLAYOUT = 346;

    /**
     * This is the highest code, and it equals the number of constants and of put lines: 347. The
     * initial capacity of the lookup table is set to the same number. After a layout is added the
     * next code is 348, and the capacity should rise with it so the arrays are not regrown while
     * the class loads.
     */
    private static final int LAYOUT_WORKREPORTINDEXITEM = 347;

    // Maps layout resource ids to the internal layout codes.
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(347);
    static {
        // Fills the table once, when the class is initialised, and it is only read afterwards.
        // SparseIntArray keeps its keys sorted, so the order of these lines does not affect
        // lookups. It only affects how much shifting each insert does. With 347 keys a lookup is a
        // binary search of at most 9 comparisons, since 2^9 = 512 is at least 347.
        layoutIdLookup.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        layoutIdLookup.put(R.layout.activity_activity_page, LAYOUT_ACTIVITYACTIVITYPAGE);
        layoutIdLookup.put(R.layout.activity_anchor_videos, LAYOUT_ACTIVITYANCHORVIDEOS);
        layoutIdLookup.put(R.layout.activity_base_fragment, LAYOUT_ACTIVITYBASEFRAGMENT);
        layoutIdLookup.put(R.layout.activity_billing, LAYOUT_ACTIVITYBILLING);
        layoutIdLookup.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
        layoutIdLookup.put(R.layout.activity_bind_phone_transparent, LAYOUT_ACTIVITYBINDPHONETRANSPARENT);
        layoutIdLookup.put(R.layout.activity_buy_coins, LAYOUT_ACTIVITYBUYCOINS);
        layoutIdLookup.put(R.layout.activity_chat_time, LAYOUT_ACTIVITYCHATTIME);
        layoutIdLookup.put(R.layout.activity_cloud_album, LAYOUT_ACTIVITYCLOUDALBUM);
        layoutIdLookup.put(R.layout.activity_cloud_album_upload, LAYOUT_ACTIVITYCLOUDALBUMUPLOAD);
        layoutIdLookup.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
        layoutIdLookup.put(R.layout.activity_detain, LAYOUT_ACTIVITYDETAIN);
        layoutIdLookup.put(R.layout.activity_display_picture, LAYOUT_ACTIVITYDISPLAYPICTURE);
        layoutIdLookup.put(R.layout.activity_fortumo_countries, LAYOUT_ACTIVITYFORTUMOCOUNTRIES);
        layoutIdLookup.put(R.layout.activity_fortumo_products, LAYOUT_ACTIVITYFORTUMOPRODUCTS);
        layoutIdLookup.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
        layoutIdLookup.put(R.layout.activity_greet, LAYOUT_ACTIVITYGREET);
        // The key is the field generated for the layout file activity_gudie_video. If that file is
        // renamed, this line stops compiling until the name here is changed to match.
        layoutIdLookup.put(R.layout.activity_gudie_video, LAYOUT_ACTIVITYGUDIEVIDEO);
        layoutIdLookup.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        layoutIdLookup.put(R.layout.activity_guide_recharge, LAYOUT_ACTIVITYGUIDERECHARGE);
        layoutIdLookup.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        layoutIdLookup.put(R.layout.activity_income, LAYOUT_ACTIVITYINCOME);
        layoutIdLookup.put(R.layout.activity_language_edit, LAYOUT_ACTIVITYLANGUAGEEDIT);
        layoutIdLookup.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
        layoutIdLookup.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
        layoutIdLookup.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIdLookup.put(R.layout.activity_luck_draw, LAYOUT_ACTIVITYLUCKDRAW);
        layoutIdLookup.put(R.layout.activity_message_chat, LAYOUT_ACTIVITYMESSAGECHAT);
        layoutIdLookup.put(R.layout.activity_new_vip_sub, LAYOUT_ACTIVITYNEWVIPSUB);
        layoutIdLookup.put(R.layout.activity_pay_products, LAYOUT_ACTIVITYPAYPRODUCTS);
        layoutIdLookup.put(R.layout.activity_paytm_products, LAYOUT_ACTIVITYPAYTMPRODUCTS);
        layoutIdLookup.put(R.layout.activity_prize, LAYOUT_ACTIVITYPRIZE);
        layoutIdLookup.put(R.layout.activity_recent_pay_user, LAYOUT_ACTIVITYRECENTPAYUSER);
        layoutIdLookup.put(R.layout.activity_result_page, LAYOUT_ACTIVITYRESULTPAGE);
        layoutIdLookup.put(R.layout.activity_select_cities, LAYOUT_ACTIVITYSELECTCITIES);
        layoutIdLookup.put(R.layout.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
        layoutIdLookup.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        layoutIdLookup.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIdLookup.put(R.layout.activity_text_edit, LAYOUT_ACTIVITYTEXTEDIT);
        layoutIdLookup.put(R.layout.activity_upload_preview, LAYOUT_ACTIVITYUPLOADPREVIEW);
        layoutIdLookup.put(R.layout.activity_video_history, LAYOUT_ACTIVITYVIDEOHISTORY);
        layoutIdLookup.put(R.layout.activity_video_photo, LAYOUT_ACTIVITYVIDEOPHOTO);
        // Note that activity_viewpager and fragment_viewpager are two separate layouts with
        // separate codes. They are not interchangeable.
        layoutIdLookup.put(R.layout.activity_viewpager, LAYOUT_ACTIVITYVIEWPAGER);
        layoutIdLookup.put(R.layout.activity_vip_detail, LAYOUT_ACTIVITYVIPDETAIL);
        layoutIdLookup.put(R.layout.activity_vip_sub, LAYOUT_ACTIVITYVIPSUB);
        layoutIdLookup.put(R.layout.activity_work_report, LAYOUT_ACTIVITYWORKREPORT);
        layoutIdLookup.put(R.layout.anchor_online_layout, LAYOUT_ANCHORONLINELAYOUT);
        layoutIdLookup.put(R.layout.beauty_layout, LAYOUT_BEAUTYLAYOUT);
        layoutIdLookup.put(R.layout.camera_layout, LAYOUT_CAMERALAYOUT);
        layoutIdLookup.put(R.layout.camera_preview_layout, LAYOUT_CAMERAPREVIEWLAYOUT);
        layoutIdLookup.put(R.layout.card_guide_layout, LAYOUT_CARDGUIDELAYOUT);
        // The received chat-item entries start here. Their keys and values must stay in step with
        // the constants at 53 to 63.
        layoutIdLookup.put(R.layout.chat_item_receiver_chat_invite, LAYOUT_CHATITEMRECEIVERCHATINVITE);
        layoutIdLookup.put(R.layout.chat_item_receiver_demand_gift, LAYOUT_CHATITEMRECEIVERDEMANDGIFT);
        layoutIdLookup.put(R.layout.chat_item_receiver_gift, LAYOUT_CHATITEMRECEIVERGIFT);
        layoutIdLookup.put(R.layout.chat_item_receiver_manager, LAYOUT_CHATITEMRECEIVERMANAGER);
        layoutIdLookup.put(R.layout.chat_item_receiver_match_text, LAYOUT_CHATITEMRECEIVERMATCHTEXT);
        layoutIdLookup.put(R.layout.chat_item_receiver_picture, LAYOUT_CHATITEMRECEIVERPICTURE);
        layoutIdLookup.put(R.layout.chat_item_receiver_sticker, LAYOUT_CHATITEMRECEIVERSTICKER);
        layoutIdLookup.put(R.layout.chat_item_receiver_text, LAYOUT_CHATITEMRECEIVERTEXT);
        layoutIdLookup.put(R.layout.chat_item_receiver_video, LAYOUT_CHATITEMRECEIVERVIDEO);
        layoutIdLookup.put(R.layout.chat_item_receiver_video_call, LAYOUT_CHATITEMRECEIVERVIDEOCALL);
        layoutIdLookup.put(R.layout.chat_item_receiver_voice, LAYOUT_CHATITEMRECEIVERVOICE);
        // The sent chat-item entries start here. They cover nine layouts, against eleven on the
        // received side.
        layoutIdLookup.put(R.layout.chat_item_send_chat_invite, LAYOUT_CHATITEMSENDCHATINVITE);
        layoutIdLookup.put(R.layout.chat_item_send_demand_gift, LAYOUT_CHATITEMSENDDEMANDGIFT);
        layoutIdLookup.put(R.layout.chat_item_send_gift, LAYOUT_CHATITEMSENDGIFT);
        layoutIdLookup.put(R.layout.chat_item_send_picture, LAYOUT_CHATITEMSENDPICTURE);
        layoutIdLookup.put(R.layout.chat_item_send_sticker, LAYOUT_CHATITEMSENDSTICKER);
        layoutIdLookup.put(R.layout.chat_item_send_text, LAYOUT_CHATITEMSENDTEXT);
        layoutIdLookup.put(R.layout.chat_item_send_video, LAYOUT_CHATITEMSENDVIDEO);
        layoutIdLookup.put(R.layout.chat_item_send_video_call, LAYOUT_CHATITEMSENDVIDEOCALL);
        layoutIdLookup.put(R.layout.chat_item_send_voice, LAYOUT_CHATITEMSENDVOICE);
        layoutIdLookup.put(R.layout.consume_free_message_remain_dialog, LAYOUT_CONSUMEFREEMESSAGEREMAINDIALOG);
        layoutIdLookup.put(R.layout.consume_free_message_remain_item, LAYOUT_CONSUMEFREEMESSAGEREMAINITEM);
        layoutIdLookup.put(R.layout.custom_toolbar_view, LAYOUT_CUSTOMTOOLBARVIEW);
        layoutIdLookup.put(R.layout.dialog_account_info, LAYOUT_DIALOGACCOUNTINFO);
        layoutIdLookup.put(R.layout.dialog_account_login, LAYOUT_DIALOGACCOUNTLOGIN);
        layoutIdLookup.put(R.layout.dialog_activity_message, LAYOUT_DIALOGACTIVITYMESSAGE);
        layoutIdLookup.put(R.layout.dialog_anchor_bottom, LAYOUT_DIALOGANCHORBOTTOM);
        layoutIdLookup.put(R.layout.dialog_balance_not_enough, LAYOUT_DIALOGBALANCENOTENOUGH);
        layoutIdLookup.put(R.layout.dialog_base, LAYOUT_DIALOGBASE);
        layoutIdLookup.put(R.layout.dialog_block, LAYOUT_DIALOGBLOCK);
        layoutIdLookup.put(R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
        layoutIdLookup.put(R.layout.dialog_btn_layout, LAYOUT_DIALOGBTNLAYOUT);
        layoutIdLookup.put(R.layout.dialog_camera_permission, LAYOUT_DIALOGCAMERAPERMISSION);
        layoutIdLookup.put(R.layout.dialog_cloud_anchors, LAYOUT_DIALOGCLOUDANCHORS);
        // The key is spelt dialog_conis_not_enough, as the resource is named.
        layoutIdLookup.put(R.layout.dialog_conis_not_enough, LAYOUT_DIALOGCONISNOTENOUGH);
        layoutIdLookup.put(R.layout.dialog_connection_conflict, LAYOUT_DIALOGCONNECTIONCONFLICT);
        layoutIdLookup.put(R.layout.dialog_count_down, LAYOUT_DIALOGCOUNTDOWN);
        layoutIdLookup.put(R.layout.dialog_daily_reward, LAYOUT_DIALOGDAILYREWARD);
        layoutIdLookup.put(R.layout.dialog_edit_exit, LAYOUT_DIALOGEDITEXIT);
        layoutIdLookup.put(R.layout.dialog_facebook_migrate, LAYOUT_DIALOGFACEBOOKMIGRATE);
        layoutIdLookup.put(R.layout.dialog_green, LAYOUT_DIALOGGREEN);
        layoutIdLookup.put(R.layout.dialog_learn_more, LAYOUT_DIALOGLEARNMORE);
        layoutIdLookup.put(R.layout.dialog_like, LAYOUT_DIALOGLIKE);
        layoutIdLookup.put(R.layout.dialog_live_recharge, LAYOUT_DIALOGLIVERECHARGE);
        layoutIdLookup.put(R.layout.dialog_login_reminder, LAYOUT_DIALOGLOGINREMINDER);
        layoutIdLookup.put(R.layout.dialog_logout_reminder, LAYOUT_DIALOGLOGOUTREMINDER);
        layoutIdLookup.put(R.layout.dialog_manager_message_fail, LAYOUT_DIALOGMANAGERMESSAGEFAIL);
        layoutIdLookup.put(R.layout.dialog_manager_message_success, LAYOUT_DIALOGMANAGERMESSAGESUCCESS);
        layoutIdLookup.put(R.layout.dialog_migrate_success, LAYOUT_DIALOGMIGRATESUCCESS);
        layoutIdLookup.put(R.layout.dialog_multi_payment, LAYOUT_DIALOGMULTIPAYMENT);
        layoutIdLookup.put(R.layout.dialog_permission_requirement, LAYOUT_DIALOGPERMISSIONREQUIREMENT);
        layoutIdLookup.put(R.layout.dialog_private_chat, LAYOUT_DIALOGPRIVATECHAT);
        layoutIdLookup.put(R.layout.dialog_private_chat_reject, LAYOUT_DIALOGPRIVATECHATREJECT);
        layoutIdLookup.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
        layoutIdLookup.put(R.layout.dialog_rate_enjoy, LAYOUT_DIALOGRATEENJOY);
        layoutIdLookup.put(R.layout.dialog_rate_five_star, LAYOUT_DIALOGRATEFIVESTAR);
        layoutIdLookup.put(R.layout.dialog_rate_suggestion, LAYOUT_DIALOGRATESUGGESTION);
        layoutIdLookup.put(R.layout.dialog_recharge, LAYOUT_DIALOGRECHARGE);
        layoutIdLookup.put(R.layout.dialog_recharge_coins, LAYOUT_DIALOGRECHARGECOINS);
        layoutIdLookup.put(R.layout.dialog_reminder, LAYOUT_DIALOGREMINDER);
        layoutIdLookup.put(R.layout.dialog_reminder_white, LAYOUT_DIALOGREMINDERWHITE);
        layoutIdLookup.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
        layoutIdLookup.put(R.layout.dialog_retry, LAYOUT_DIALOGRETRY);
        layoutIdLookup.put(R.layout.dialog_reward_sms_rule, LAYOUT_DIALOGREWARDSMSRULE);
        layoutIdLookup.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
        layoutIdLookup.put(R.layout.dialog_simple, LAYOUT_DIALOGSIMPLE);
        layoutIdLookup.put(R.layout.dialog_skip, LAYOUT_DIALOGSKIP);
        layoutIdLookup.put(R.layout.dialog_star_info, LAYOUT_DIALOGSTARINFO);
        layoutIdLookup.put(R.layout.dialog_tip_create_account, LAYOUT_DIALOGTIPCREATEACCOUNT);
        layoutIdLookup.put(R.layout.dialog_unblock, LAYOUT_DIALOGUNBLOCK);
        layoutIdLookup.put(R.layout.dialog_verify, LAYOUT_DIALOGVERIFY);
        layoutIdLookup.put(R.layout.dialog_video_chat_close, LAYOUT_DIALOGVIDEOCHATCLOSE);
        layoutIdLookup.put(R.layout.dialog_video_insufficient, LAYOUT_DIALOGVIDEOINSUFFICIENT);
        layoutIdLookup.put(R.layout.dialog_video_vip_subscribe, LAYOUT_DIALOGVIDEOVIPSUBSCRIBE);
        layoutIdLookup.put(R.layout.dialog_video_vip_subscribe_success, LAYOUT_DIALOGVIDEOVIPSUBSCRIBESUCCESS);
        layoutIdLookup.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
        layoutIdLookup.put(R.layout.dialog_vip_gift, LAYOUT_DIALOGVIPGIFT);
        layoutIdLookup.put(R.layout.dialog_wait_mode, LAYOUT_DIALOGWAITMODE);
        layoutIdLookup.put(R.layout.discover_layout, LAYOUT_DISCOVERLAYOUT);
        layoutIdLookup.put(R.layout.fix_image_item, LAYOUT_FIXIMAGEITEM);
        layoutIdLookup.put(R.layout.fragment_activity_container, LAYOUT_FRAGMENTACTIVITYCONTAINER);
        layoutIdLookup.put(R.layout.fragment_anchor_list, LAYOUT_FRAGMENTANCHORLIST);
        layoutIdLookup.put(R.layout.fragment_anchor_video, LAYOUT_FRAGMENTANCHORVIDEO);
        layoutIdLookup.put(R.layout.fragment_anchor_wait_mode_layout, LAYOUT_FRAGMENTANCHORWAITMODELAYOUT);
        layoutIdLookup.put(R.layout.fragment_connecting, LAYOUT_FRAGMENTCONNECTING);
        layoutIdLookup.put(R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
        layoutIdLookup.put(R.layout.fragment_daily_report, LAYOUT_FRAGMENTDAILYREPORT);
        layoutIdLookup.put(R.layout.fragment_gift, LAYOUT_FRAGMENTGIFT);
        layoutIdLookup.put(R.layout.fragment_illegal_name, LAYOUT_FRAGMENTILLEGALNAME);
        layoutIdLookup.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
        layoutIdLookup.put(R.layout.fragment_like, LAYOUT_FRAGMENTLIKE);
        layoutIdLookup.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
        // Both maintanance keys use the resource's own spelling.
        layoutIdLookup.put(R.layout.fragment_maintanance_dialog, LAYOUT_FRAGMENTMAINTANANCEDIALOG);
        layoutIdLookup.put(R.layout.fragment_maintanance_prepare_dialog, LAYOUT_FRAGMENTMAINTANANCEPREPAREDIALOG);
        layoutIdLookup.put(R.layout.fragment_message_anchor, LAYOUT_FRAGMENTMESSAGEANCHOR);
        layoutIdLookup.put(R.layout.fragment_message_content, LAYOUT_FRAGMENTMESSAGECONTENT);
        layoutIdLookup.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
        layoutIdLookup.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        layoutIdLookup.put(R.layout.fragment_near_by, LAYOUT_FRAGMENTNEARBY);
        layoutIdLookup.put(R.layout.fragment_pager, LAYOUT_FRAGMENTPAGER);
        layoutIdLookup.put(R.layout.fragment_permission_dialog, LAYOUT_FRAGMENTPERMISSIONDIALOG);
        layoutIdLookup.put(R.layout.fragment_phone_bind_dialog, LAYOUT_FRAGMENTPHONEBINDDIALOG);
        layoutIdLookup.put(R.layout.fragment_rank_detail, LAYOUT_FRAGMENTRANKDETAIL);
        layoutIdLookup.put(R.layout.fragment_rank_switch, LAYOUT_FRAGMENTRANKSWITCH);
        layoutIdLookup.put(R.layout.fragment_sensitive_dialog, LAYOUT_FRAGMENTSENSITIVEDIALOG);
        layoutIdLookup.put(R.layout.fragment_show, LAYOUT_FRAGMENTSHOW);
        layoutIdLookup.put(R.layout.fragment_sticker, LAYOUT_FRAGMENTSTICKER);
        layoutIdLookup.put(R.layout.fragment_unlock_message, LAYOUT_FRAGMENTUNLOCKMESSAGE);
        layoutIdLookup.put(R.layout.fragment_user_detail, LAYOUT_FRAGMENTUSERDETAIL);
        layoutIdLookup.put(R.layout.fragment_user_edit, LAYOUT_FRAGMENTUSEREDIT);
        layoutIdLookup.put(R.layout.fragment_video_history, LAYOUT_FRAGMENTVIDEOHISTORY);
        layoutIdLookup.put(R.layout.fragment_viewpager, LAYOUT_FRAGMENTVIEWPAGER);
        layoutIdLookup.put(R.layout.fragment_waiting, LAYOUT_FRAGMENTWAITING);
        layoutIdLookup.put(R.layout.free_card_empty_layout, LAYOUT_FREECARDEMPTYLAYOUT);
        layoutIdLookup.put(R.layout.free_invite_message_item, LAYOUT_FREEINVITEMESSAGEITEM);
        layoutIdLookup.put(R.layout.free_message_empty_layout, LAYOUT_FREEMESSAGEEMPTYLAYOUT);
        layoutIdLookup.put(R.layout.hot_filter, LAYOUT_HOTFILTER);
        layoutIdLookup.put(R.layout.hot_item_user_info, LAYOUT_HOTITEMUSERINFO);
        layoutIdLookup.put(R.layout.hot_layout, LAYOUT_HOTLAYOUT);
        layoutIdLookup.put(R.layout.image_crop_layout, LAYOUT_IMAGECROPLAYOUT);
        layoutIdLookup.put(R.layout.inapp_include, LAYOUT_INAPPINCLUDE);
        layoutIdLookup.put(R.layout.item_about_us_view, LAYOUT_ITEMABOUTUSVIEW);
        layoutIdLookup.put(R.layout.item_all_history, LAYOUT_ITEMALLHISTORY);
        layoutIdLookup.put(R.layout.item_blocked_user, LAYOUT_ITEMBLOCKEDUSER);
        layoutIdLookup.put(R.layout.item_charm_rank, LAYOUT_ITEMCHARMRANK);
        layoutIdLookup.put(R.layout.item_charming_rank_top, LAYOUT_ITEMCHARMINGRANKTOP);
        layoutIdLookup.put(R.layout.item_chat_anchor_footer, LAYOUT_ITEMCHATANCHORFOOTER);
        layoutIdLookup.put(R.layout.item_chat_footer, LAYOUT_ITEMCHATFOOTER);
        layoutIdLookup.put(R.layout.item_chat_header, LAYOUT_ITEMCHATHEADER);
        layoutIdLookup.put(R.layout.item_chat_office_footer, LAYOUT_ITEMCHATOFFICEFOOTER);
        layoutIdLookup.put(R.layout.item_cloud_album, LAYOUT_ITEMCLOUDALBUM);
        layoutIdLookup.put(R.layout.item_cloud_album_add, LAYOUT_ITEMCLOUDALBUMADD);
        layoutIdLookup.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
        layoutIdLookup.put(R.layout.item_daily_report, LAYOUT_ITEMDAILYREPORT);
        layoutIdLookup.put(R.layout.item_follow, LAYOUT_ITEMFOLLOW);
        layoutIdLookup.put(R.layout.item_fpay_country, LAYOUT_ITEMFPAYCOUNTRY);
        layoutIdLookup.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
        layoutIdLookup.put(R.layout.item_greet_anchor_info, LAYOUT_ITEMGREETANCHORINFO);
        layoutIdLookup.put(R.layout.item_like, LAYOUT_ITEMLIKE);
        layoutIdLookup.put(R.layout.item_like_action_msg, LAYOUT_ITEMLIKEACTIONMSG);
        // The key is spelt item_message_divice, as the resource is named.
        layoutIdLookup.put(R.layout.item_message_divice, LAYOUT_ITEMMESSAGEDIVICE);
        layoutIdLookup.put(R.layout.item_message_load, LAYOUT_ITEMMESSAGELOAD);
        layoutIdLookup.put(R.layout.item_mine, LAYOUT_ITEMMINE);
        layoutIdLookup.put(R.layout.item_near_by, LAYOUT_ITEMNEARBY);
        layoutIdLookup.put(R.layout.item_permission_status, LAYOUT_ITEMPERMISSIONSTATUS);
        layoutIdLookup.put(R.layout.item_phone_binding, LAYOUT_ITEMPHONEBINDING);
        layoutIdLookup.put(R.layout.item_radio, LAYOUT_ITEMRADIO);
        layoutIdLookup.put(R.layout.item_received_gift, LAYOUT_ITEMRECEIVEDGIFT);
        layoutIdLookup.put(R.layout.item_recent_pay, LAYOUT_ITEMRECENTPAY);
        layoutIdLookup.put(R.layout.item_recent_pay_user, LAYOUT_ITEMRECENTPAYUSER);
        layoutIdLookup.put(R.layout.item_rich_rank, LAYOUT_ITEMRICHRANK);
        layoutIdLookup.put(R.layout.item_rich_rank_top, LAYOUT_ITEMRICHRANKTOP);
        layoutIdLookup.put(R.layout.item_roller, LAYOUT_ITEMROLLER);
        layoutIdLookup.put(R.layout.item_select_country, LAYOUT_ITEMSELECTCOUNTRY);
        layoutIdLookup.put(R.layout.item_setting_view, LAYOUT_ITEMSETTINGVIEW);
        layoutIdLookup.put(R.layout.item_sticker_image, LAYOUT_ITEMSTICKERIMAGE);
        layoutIdLookup.put(R.layout.item_text, LAYOUT_ITEMTEXT);
        layoutIdLookup.put(R.layout.item_time_line, LAYOUT_ITEMTIMELINE);
        layoutIdLookup.put(R.layout.item_user_banner, LAYOUT_ITEMUSERBANNER);
        layoutIdLookup.put(R.layout.item_user_info, LAYOUT_ITEMUSERINFO);
        layoutIdLookup.put(R.layout.item_video_history, LAYOUT_ITEMVIDEOHISTORY);
        layoutIdLookup.put(R.layout.item_view_coda_pay_product, LAYOUT_ITEMVIEWCODAPAYPRODUCT);
        layoutIdLookup.put(R.layout.item_view_ft_product, LAYOUT_ITEMVIEWFTPRODUCT);
        layoutIdLookup.put(R.layout.item_view_gpay_pay_product, LAYOUT_ITEMVIEWGPAYPAYPRODUCT);
        layoutIdLookup.put(R.layout.item_view_paytm_pay_product, LAYOUT_ITEMVIEWPAYTMPAYPRODUCT);
        layoutIdLookup.put(R.layout.item_windows, LAYOUT_ITEMWINDOWS);
        layoutIdLookup.put(R.layout.json_progress_layout, LAYOUT_JSONPROGRESSLAYOUT);
        layoutIdLookup.put(R.layout.layout_anchor_sms_status, LAYOUT_LAYOUTANCHORSMSSTATUS);
        layoutIdLookup.put(R.layout.layout_anchor_video_locked, LAYOUT_LAYOUTANCHORVIDEOLOCKED);
        layoutIdLookup.put(R.layout.layout_cloud_album_empty, LAYOUT_LAYOUTCLOUDALBUMEMPTY);
        layoutIdLookup.put(R.layout.layout_emoji_unlock, LAYOUT_LAYOUTEMOJIUNLOCK);
        layoutIdLookup.put(R.layout.layout_empty_data, LAYOUT_LAYOUTEMPTYDATA);
        layoutIdLookup.put(R.layout.layout_main_entry_first_show, LAYOUT_LAYOUTMAINENTRYFIRSTSHOW);
        layoutIdLookup.put(R.layout.layout_main_entry_icon, LAYOUT_LAYOUTMAINENTRYICON);
        layoutIdLookup.put(R.layout.layout_message_chat_entry_icon, LAYOUT_LAYOUTMESSAGECHATENTRYICON);
        layoutIdLookup.put(R.layout.layout_message_gift, LAYOUT_LAYOUTMESSAGEGIFT);
        layoutIdLookup.put(R.layout.layout_multi_payment_item, LAYOUT_LAYOUTMULTIPAYMENTITEM);
        layoutIdLookup.put(R.layout.layout_phone_bind_failed, LAYOUT_LAYOUTPHONEBINDFAILED);
        layoutIdLookup.put(R.layout.layout_phone_bind_success, LAYOUT_LAYOUTPHONEBINDSUCCESS);
        layoutIdLookup.put(R.layout.layout_phone_bind_warning, LAYOUT_LAYOUTPHONEBINDWARNING);
        layoutIdLookup.put(R.layout.layout_rank_type, LAYOUT_LAYOUTRANKTYPE);
        layoutIdLookup.put(R.layout.layout_show_notice, LAYOUT_LAYOUTSHOWNOTICE);
        layoutIdLookup.put(R.layout.layout_show_vip, LAYOUT_LAYOUTSHOWVIP);
        layoutIdLookup.put(R.layout.layout_user, LAYOUT_LAYOUTUSER);
        layoutIdLookup.put(R.layout.layout_video_chat_entry_icon, LAYOUT_LAYOUTVIDEOCHATENTRYICON);
        layoutIdLookup.put(R.layout.learn_more_content, LAYOUT_LEARNMORECONTENT);
        layoutIdLookup.put(R.layout.learn_more_content_no_title, LAYOUT_LEARNMORECONTENTNOTITLE);
        // loading and loading_layout are two separate resources, so each has its own code.
        layoutIdLookup.put(R.layout.loading, LAYOUT_LOADING);
        layoutIdLookup.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
        layoutIdLookup.put(R.layout.luck_item_view, LAYOUT_LUCKITEMVIEW);
        layoutIdLookup.put(R.layout.match_filter, LAYOUT_MATCHFILTER);
        layoutIdLookup.put(R.layout.match_head_view_layout, LAYOUT_MATCHHEADVIEWLAYOUT);
        layoutIdLookup.put(R.layout.match_loading, LAYOUT_MATCHLOADING);
        layoutIdLookup.put(R.layout.match_success, LAYOUT_MATCHSUCCESS);
        layoutIdLookup.put(R.layout.message_header, LAYOUT_MESSAGEHEADER);
        layoutIdLookup.put(R.layout.message_pricing_layout, LAYOUT_MESSAGEPRICINGLAYOUT);
        layoutIdLookup.put(R.layout.message_sku_item, LAYOUT_MESSAGESKUITEM);
        layoutIdLookup.put(R.layout.messages_coin_recharge, LAYOUT_MESSAGESCOINRECHARGE);
        layoutIdLookup.put(R.layout.migrate_dialog, LAYOUT_MIGRATEDIALOG);
        layoutIdLookup.put(R.layout.mine_info_layout, LAYOUT_MINEINFOLAYOUT);
        layoutIdLookup.put(R.layout.mine_vip_store_layout, LAYOUT_MINEVIPSTORELAYOUT);
        layoutIdLookup.put(R.layout.msg_dialog_layout, LAYOUT_MSGDIALOGLAYOUT);
        layoutIdLookup.put(R.layout.msg_vip_item_layout, LAYOUT_MSGVIPITEMLAYOUT);
        layoutIdLookup.put(R.layout.multi_payment_detail_item, LAYOUT_MULTIPAYMENTDETAILITEM);
        layoutIdLookup.put(R.layout.para_mine_item_layout, LAYOUT_PARAMINEITEMLAYOUT);
        layoutIdLookup.put(R.layout.para_mine_layout, LAYOUT_PARAMINELAYOUT);
        layoutIdLookup.put(R.layout.permission_layout, LAYOUT_PERMISSIONLAYOUT);
        layoutIdLookup.put(R.layout.pick_gallery_dialog_item, LAYOUT_PICKGALLERYDIALOGITEM);
        layoutIdLookup.put(R.layout.pick_gallery_layout, LAYOUT_PICKGALLERYLAYOUT);
        layoutIdLookup.put(R.layout.popwindow_delete_conversation, LAYOUT_POPWINDOWDELETECONVERSATION);
        layoutIdLookup.put(R.layout.popwindow_message_long_click, LAYOUT_POPWINDOWMESSAGELONGCLICK);
        layoutIdLookup.put(R.layout.pre_payment_dialog_layout, LAYOUT_PREPAYMENTDIALOGLAYOUT);
        layoutIdLookup.put(R.layout.pre_payment_item_layout, LAYOUT_PREPAYMENTITEMLAYOUT);
        layoutIdLookup.put(R.layout.radio_group_profile, LAYOUT_RADIOGROUPPROFILE);
        layoutIdLookup.put(R.layout.rating_dialog, LAYOUT_RATINGDIALOG);
        layoutIdLookup.put(R.layout.skuitem_flag_view, LAYOUT_SKUITEMFLAGVIEW);
        layoutIdLookup.put(R.layout.sticker_item, LAYOUT_STICKERITEM);
        layoutIdLookup.put(R.layout.sticker_layout, LAYOUT_STICKERLAYOUT);
        layoutIdLookup.put(R.layout.tab_sticker, LAYOUT_TABSTICKER);
        layoutIdLookup.put(R.layout.tab_video_emoji, LAYOUT_TABVIDEOEMOJI);
        layoutIdLookup.put(R.layout.toast, LAYOUT_TOAST);
        layoutIdLookup.put(R.layout.toolbar, LAYOUT_TOOLBAR);
        layoutIdLookup.put(R.layout.toolbar_album, LAYOUT_TOOLBARALBUM);
        layoutIdLookup.put(R.layout.toolbar_detail, LAYOUT_TOOLBARDETAIL);
        layoutIdLookup.put(R.layout.video_beauty, LAYOUT_VIDEOBEAUTY);
        layoutIdLookup.put(R.layout.video_emoji_item, LAYOUT_VIDEOEMOJIITEM);
        layoutIdLookup.put(R.layout.video_emojis, LAYOUT_VIDEOEMOJIS);
        layoutIdLookup.put(R.layout.video_gifts, LAYOUT_VIDEOGIFTS);
        layoutIdLookup.put(R.layout.video_message_input, LAYOUT_VIDEOMESSAGEINPUT);
        layoutIdLookup.put(R.layout.video_prop_item, LAYOUT_VIDEOPROPITEM);
        layoutIdLookup.put(R.layout.video_received_emoji_item_view, LAYOUT_VIDEORECEIVEDEMOJIITEMVIEW);
        layoutIdLookup.put(R.layout.video_received_gift_item_view, LAYOUT_VIDEORECEIVEDGIFTITEMVIEW);
        layoutIdLookup.put(R.layout.video_received_text_item_view, LAYOUT_VIDEORECEIVEDTEXTITEMVIEW);
        layoutIdLookup.put(R.layout.video_recharge, LAYOUT_VIDEORECHARGE);
        layoutIdLookup.put(R.layout.video_sent_emoji_item_view, LAYOUT_VIDEOSENTEMOJIITEMVIEW);
        layoutIdLookup.put(R.layout.video_sent_gift_item_view, LAYOUT_VIDEOSENTGIFTITEMVIEW);
        layoutIdLookup.put(R.layout.video_sent_text_item_view, LAYOUT_VIDEOSENTTEXTITEMVIEW);
        layoutIdLookup.put(R.layout.video_sku_item, LAYOUT_VIDEOSKUITEM);
        layoutIdLookup.put(R.layout.video_sticker_item, LAYOUT_VIDEOSTICKERITEM);
        layoutIdLookup.put(R.layout.video_stickers, LAYOUT_VIDEOSTICKERS);
        layoutIdLookup.put(R.layout.video_vip_subscribe_item_view, LAYOUT_VIDEOVIPSUBSCRIBEITEMVIEW);
        layoutIdLookup.put(R.layout.video_widgets_fragment, LAYOUT_VIDEOWIDGETSFRAGMENT);
        // The view_ entries start here. They should stay within 295 to 334 so the ranges above
        // stay true.
        layoutIdLookup.put(R.layout.view_activity_page, LAYOUT_VIEWACTIVITYPAGE);
        layoutIdLookup.put(R.layout.view_alarm, LAYOUT_VIEWALARM);
        layoutIdLookup.put(R.layout.view_album, LAYOUT_VIEWALBUM);
        layoutIdLookup.put(R.layout.view_album_image, LAYOUT_VIEWALBUMIMAGE);
        layoutIdLookup.put(R.layout.view_album_item, LAYOUT_VIEWALBUMITEM);
        layoutIdLookup.put(R.layout.view_album_video, LAYOUT_VIEWALBUMVIDEO);
        layoutIdLookup.put(R.layout.view_buy_coins, LAYOUT_VIEWBUYCOINS);
        layoutIdLookup.put(R.layout.view_chat_bar, LAYOUT_VIEWCHATBAR);
        layoutIdLookup.put(R.layout.view_chat_bar_scene_disliked, LAYOUT_VIEWCHATBARSCENEDISLIKED);
        layoutIdLookup.put(R.layout.view_chat_bar_scene_liked, LAYOUT_VIEWCHATBARSCENELIKED);
        layoutIdLookup.put(R.layout.view_chat_bar_scene_no_relation, LAYOUT_VIEWCHATBARSCENENORELATION);
        layoutIdLookup.put(R.layout.view_city_group, LAYOUT_VIEWCITYGROUP);
        layoutIdLookup.put(R.layout.view_coins_number, LAYOUT_VIEWCOINSNUMBER);
        layoutIdLookup.put(R.layout.view_count_down, LAYOUT_VIEWCOUNTDOWN);
        layoutIdLookup.put(R.layout.view_detail_video, LAYOUT_VIEWDETAILVIDEO);
        layoutIdLookup.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
        layoutIdLookup.put(R.layout.view_image_view, LAYOUT_VIEWIMAGEVIEW);
        layoutIdLookup.put(R.layout.view_item_cloud_anchor, LAYOUT_VIEWITEMCLOUDANCHOR);
        layoutIdLookup.put(R.layout.view_item_dialog_recharge, LAYOUT_VIEWITEMDIALOGRECHARGE);
        layoutIdLookup.put(R.layout.view_item_live_dialog_recharge, LAYOUT_VIEWITEMLIVEDIALOGRECHARGE);
        layoutIdLookup.put(R.layout.view_item_live_suggest_recharge, LAYOUT_VIEWITEMLIVESUGGESTRECHARGE);
        layoutIdLookup.put(R.layout.view_item_vip, LAYOUT_VIEWITEMVIP);
        layoutIdLookup.put(R.layout.view_like_ship_empty, LAYOUT_VIEWLIKESHIPEMPTY);
        layoutIdLookup.put(R.layout.view_message_sticker, LAYOUT_VIEWMESSAGESTICKER);
        layoutIdLookup.put(R.layout.view_mgrmessage_item, LAYOUT_VIEWMGRMESSAGEITEM);
        layoutIdLookup.put(R.layout.view_not_vip, LAYOUT_VIEWNOTVIP);
        layoutIdLookup.put(R.layout.view_pay_help, LAYOUT_VIEWPAYHELP);
        layoutIdLookup.put(R.layout.view_received_gifts, LAYOUT_VIEWRECEIVEDGIFTS);
        layoutIdLookup.put(R.layout.view_recycler, LAYOUT_VIEWRECYCLER);
        layoutIdLookup.put(R.layout.view_send_state, LAYOUT_VIEWSENDSTATE);
        layoutIdLookup.put(R.layout.view_sms_count_down, LAYOUT_VIEWSMSCOUNTDOWN);
        layoutIdLookup.put(R.layout.view_status_item, LAYOUT_VIEWSTATUSITEM);
        layoutIdLookup.put(R.layout.view_top_fans, LAYOUT_VIEWTOPFANS);
        layoutIdLookup.put(R.layout.view_translation_state, LAYOUT_VIEWTRANSLATIONSTATE);
        layoutIdLookup.put(R.layout.view_trumpet_queue, LAYOUT_VIEWTRUMPETQUEUE);
        layoutIdLookup.put(R.layout.view_user_item, LAYOUT_VIEWUSERITEM);
        layoutIdLookup.put(R.layout.view_user_item_hint, LAYOUT_VIEWUSERITEMHINT);
        layoutIdLookup.put(R.layout.view_vip, LAYOUT_VIEWVIP);
        layoutIdLookup.put(R.layout.view_vip_price, LAYOUT_VIEWVIPPRICE);
        layoutIdLookup.put(R.layout.view_windows, LAYOUT_VIEWWINDOWS);
        layoutIdLookup.put(R.layout.vip_detail_item, LAYOUT_VIPDETAILITEM);
        layoutIdLookup.put(R.layout.vip_detain_item, LAYOUT_VIPDETAINITEM);
        layoutIdLookup.put(R.layout.vip_price_item, LAYOUT_VIPPRICEITEM);
        layoutIdLookup.put(R.layout.vip_purchase, LAYOUT_VIPPURCHASE);
        layoutIdLookup.put(R.layout.vip_question_item, LAYOUT_VIPQUESTIONITEM);
        layoutIdLookup.put(R.layout.vip_sub_item_layout, LAYOUT_VIPSUBITEMLAYOUT);
        layoutIdLookup.put(R.layout.vip_sub_new_item_layout, LAYOUT_VIPSUBNEWITEMLAYOUT);
        layoutIdLookup.put(R.layout.vip_top_pager, LAYOUT_VIPTOPPAGER);
        layoutIdLookup.put(R.layout.vip_trial_layout, LAYOUT_VIPTRIALLAYOUT);
        layoutIdLookup.put(R.layout.vip_view_pager_item, LAYOUT_VIPVIEWPAGERITEM);
        layoutIdLookup.put(R.layout.web_payment_layout, LAYOUT_WEBPAYMENTLAYOUT);
        layoutIdLookup.put(R.layout.webview_layout, LAYOUT_WEBVIEWLAYOUT);
        // This is the last entry. The count of put lines, 347, must match both the highest code
        // and the initial capacity. A layout left out of this block returns 0 from the table even
        // though it has a constant.
        layoutIdLookup.put(R.layout.work_report_index_item, LAYOUT_WORKREPORTINDEXITEM);
    }

}
