/*
 * Maps this app module's layout resources to their data binding classes for the AndroidX data
 * binding runtime. A static SparseIntArray turns each R.layout id into a small local id from 1 to
 * 175. getDataBinder switches on that local id, checks that the root view's tag names the same
 * layout, and constructs the matching BindingImpl from the component and view. getLayoutId goes
 * the other way, from a tag string to an R.layout id, through a HashMap held in a nested class
 * that is loaded on first use, and convertBrIdToString resolves the two binding variable ids.
 * collectDependencies returns the mappers of five library modules for the runtime to consult as
 * well.
 */
package com.garsarix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsarix.databinding.ActivityAboutBindingImpl;
import com.garsarix.databinding.ActivityAccountSecurityBindingImpl;
import com.garsarix.databinding.ActivityAddAddressBindingImpl;
import com.garsarix.databinding.ActivityAddressBindingImpl;
import com.garsarix.databinding.ActivityAllOrderBindingImpl;
import com.garsarix.databinding.ActivityAuthBindPhoneBindingImpl;
import com.garsarix.databinding.ActivityAuthRealNameBindingImpl;
import com.garsarix.databinding.ActivityBalanceBindingImpl;
import com.garsarix.databinding.ActivityBindInputCodeBindingImpl;
import com.garsarix.databinding.ActivityBindInputPhoneBindingImpl;
import com.garsarix.databinding.ActivityCenterCreateGoodsBindingImpl;
import com.garsarix.databinding.ActivityChatBindingImpl;
import com.garsarix.databinding.ActivityEarnestMoneyBindingImpl;
import com.garsarix.databinding.ActivityEntryBindingImpl;
import com.garsarix.databinding.ActivityGoodsDetailsAuctionBindingImpl;
import com.garsarix.databinding.ActivityGoodsDetailsBuyerBindingImpl;
import com.garsarix.databinding.ActivityGoodsDetailsOpBindingImpl;
import com.garsarix.databinding.ActivityImAuctionInfoBindingImpl;
import com.garsarix.databinding.ActivityImOfficialBindingImpl;
import com.garsarix.databinding.ActivityImTradeBuyerBindingImpl;
import com.garsarix.databinding.ActivityImTradeMerchantBindingImpl;
import com.garsarix.databinding.ActivityJsBridgeBindingImpl;
import com.garsarix.databinding.ActivityLiveCenterGoodsBindingImpl;
import com.garsarix.databinding.ActivityLivePushBindingImpl;
import com.garsarix.databinding.ActivityLoginInputCodeBindingImpl;
import com.garsarix.databinding.ActivityLoginInputPhoneBindingImpl;
import com.garsarix.databinding.ActivityLoginMessageBindingImpl;
import com.garsarix.databinding.ActivityLoginPhoneBindingImpl;
import com.garsarix.databinding.ActivityLoginWxBindingImpl;
import com.garsarix.databinding.ActivityMainBindingImpl;
import com.garsarix.databinding.ActivityManageAuctionBindingImpl;
import com.garsarix.databinding.ActivityManageOnePieceBindingImpl;
import com.garsarix.databinding.ActivityMasterGalleryBindingImpl;
import com.garsarix.databinding.ActivityMasterStoreBindingImpl;
import com.garsarix.databinding.ActivityMasterViewPagerBindingImpl;
import com.garsarix.databinding.ActivityMasterWorksDetailBindingImpl;
import com.garsarix.databinding.ActivityNftBindingImpl;
import com.garsarix.databinding.ActivityNftBlindBoxDetailBindingImpl;
import com.garsarix.databinding.ActivityNftCirculationBindingImpl;
import com.garsarix.databinding.ActivityNftDetailBindingImpl;
import com.garsarix.databinding.ActivityNftExchangeBindingImpl;
import com.garsarix.databinding.ActivityNftListBindingImpl;
import com.garsarix.databinding.ActivityNftListBlindBoxBindingImpl;
import com.garsarix.databinding.ActivityNftMarketListBindingImpl;
import com.garsarix.databinding.ActivityNftMineBoxBindingImpl;
import com.garsarix.databinding.ActivityNftMineSaleBindingImpl;
import com.garsarix.databinding.ActivityNftMyDetailBindingImpl;
import com.garsarix.databinding.ActivityNftMyResaleBindingImpl;
import com.garsarix.databinding.ActivityNftOpenBoxRecordBindingImpl;
import com.garsarix.databinding.ActivityNftOrderBindingImpl;
import com.garsarix.databinding.ActivityNftPresentBindingImpl;
import com.garsarix.databinding.ActivityNftResaleListBindingImpl;
import com.garsarix.databinding.ActivityNftResaleOrderBindingImpl;
import com.garsarix.databinding.ActivityOrderDetailsBindingImpl;
import com.garsarix.databinding.ActivityOrderSettleAuctionBindingImpl;
import com.garsarix.databinding.ActivityOrderSettleOnePieceBindingImpl;
import com.garsarix.databinding.ActivityPayResultBindingImpl;
import com.garsarix.databinding.ActivityProtocolBindingImpl;
import com.garsarix.databinding.ActivityRechargeBindingImpl;
import com.garsarix.databinding.ActivityRecordAuctionBindingImpl;
import com.garsarix.databinding.ActivityReportBindingImpl;
import com.garsarix.databinding.ActivityReportTypeBindingImpl;
import com.garsarix.databinding.ActivitySearchBindingImpl;
import com.garsarix.databinding.ActivitySearchResultBindingImpl;
import com.garsarix.databinding.ActivitySelfEmployedDetailBindingImpl;
import com.garsarix.databinding.ActivitySelfEmployedListBindingImpl;
import com.garsarix.databinding.ActivitySetAuthBindingImpl;
import com.garsarix.databinding.ActivitySetAutionBindingImpl;
import com.garsarix.databinding.ActivitySetNicknameBindingImpl;
import com.garsarix.databinding.ActivitySetNotificationBindingImpl;
import com.garsarix.databinding.ActivitySetOnePieceBindingImpl;
import com.garsarix.databinding.ActivitySetPayPwdBindingImpl;
import com.garsarix.databinding.ActivitySettingBindingImpl;
import com.garsarix.databinding.ActivitySortBindingImpl;
import com.garsarix.databinding.ActivityStoreAuthBindingImpl;
import com.garsarix.databinding.ActivityStoreBindingImpl;
import com.garsarix.databinding.ActivityStoreImpressionBindingImpl;
import com.garsarix.databinding.ActivityStoreSetBindingImpl;
import com.garsarix.databinding.ActivityStoreSetEarnestBindingImpl;
import com.garsarix.databinding.ActivityStoreSetFurnishBindingImpl;
import com.garsarix.databinding.ActivityTrimVideoBindingImpl;
import com.garsarix.databinding.ActivityUploadImageBindingImpl;
import com.garsarix.databinding.ActivityUserInfoBindingImpl;
import com.garsarix.databinding.ActivityVideoTrimmerBindingImpl;
import com.garsarix.databinding.ActivityWalletBindingImpl;
import com.garsarix.databinding.ActivityWebViewBindingImpl;
import com.garsarix.databinding.FragmentAuctionCaptureBindingImpl;
import com.garsarix.databinding.FragmentAuctionDraftBindingImpl;
import com.garsarix.databinding.FragmentAuctionFailBindingImpl;
import com.garsarix.databinding.FragmentAuctionLatestBindingImpl;
import com.garsarix.databinding.FragmentAuctionPieceBindingImpl;
import com.garsarix.databinding.FragmentAuctionSoonEndBindingImpl;
import com.garsarix.databinding.FragmentAuctionUnsoldBindingImpl;
import com.garsarix.databinding.FragmentAuctioningBindingImpl;
import com.garsarix.databinding.FragmentBlindBoxListBindingImpl;
import com.garsarix.databinding.FragmentBusinessBindingImpl;
import com.garsarix.databinding.FragmentCenterCreateAucBindingImpl;
import com.garsarix.databinding.FragmentCenterCreateOpBindingImpl;
import com.garsarix.databinding.FragmentChatBindingImpl;
import com.garsarix.databinding.FragmentCircGiveAwayBindingImpl;
import com.garsarix.databinding.FragmentCircTradeBindingImpl;
import com.garsarix.databinding.FragmentDraftBindingImpl;
import com.garsarix.databinding.FragmentHomeBindingImpl;
import com.garsarix.databinding.FragmentHomeReviseBindingImpl;
import com.garsarix.databinding.FragmentImBindingImpl;
import com.garsarix.databinding.FragmentImBuyerBindingImpl;
import com.garsarix.databinding.FragmentImMerchantBindingImpl;
import com.garsarix.databinding.FragmentLiveCenterAucBindingImpl;
import com.garsarix.databinding.FragmentLiveCenterOpBindingImpl;
import com.garsarix.databinding.FragmentLiveCreateAuctionBindingImpl;
import com.garsarix.databinding.FragmentLiveCreateOpBindingImpl;
import com.garsarix.databinding.FragmentLiveManageAuctionBindingImpl;
import com.garsarix.databinding.FragmentLiveManageDownBindingImpl;
import com.garsarix.databinding.FragmentLiveManageOpBindingImpl;
import com.garsarix.databinding.FragmentLivePushBindingImpl;
import com.garsarix.databinding.FragmentMasterIntroduceBindingImpl;
import com.garsarix.databinding.FragmentMasterWorksBindingImpl;
import com.garsarix.databinding.FragmentMessageBindingImpl;
import com.garsarix.databinding.FragmentMineBindingImpl;
import com.garsarix.databinding.FragmentMineReviseBindingImpl;
import com.garsarix.databinding.FragmentNftHomeBindingImpl;
import com.garsarix.databinding.FragmentNftMarketBindingImpl;
import com.garsarix.databinding.FragmentNftMineBindingImpl;
import com.garsarix.databinding.FragmentNftMineTabBindingImpl;
import com.garsarix.databinding.FragmentNftMyBlindBoxBindingImpl;
import com.garsarix.databinding.FragmentNftMyCollectBindingImpl;
import com.garsarix.databinding.FragmentNftMyResaleBlindBoxBindingImpl;
import com.garsarix.databinding.FragmentNftMyResaleCollectBindingImpl;
import com.garsarix.databinding.FragmentNftOpenBoxRecordBindingImpl;
import com.garsarix.databinding.FragmentNftOrderAllBindingImpl;
import com.garsarix.databinding.FragmentNftOrderClosedBindingImpl;
import com.garsarix.databinding.FragmentNftOrderPendBindingImpl;
import com.garsarix.databinding.FragmentNftOrderSuccessBindingImpl;
import com.garsarix.databinding.FragmentNftResaleAllBindingImpl;
import com.garsarix.databinding.FragmentNftResaleCloseBindingImpl;
import com.garsarix.databinding.FragmentNftResalePendBindingImpl;
import com.garsarix.databinding.FragmentNftResaleSoldBindingImpl;
import com.garsarix.databinding.FragmentOnePieceComplexBindingImpl;
import com.garsarix.databinding.FragmentOnePieceSalesBindingImpl;
import com.garsarix.databinding.FragmentOnePieceValueBindingImpl;
import com.garsarix.databinding.FragmentOpDraftBindingImpl;
import com.garsarix.databinding.FragmentOpPutDownBindingImpl;
import com.garsarix.databinding.FragmentOpPutOnBindingImpl;
import com.garsarix.databinding.FragmentOrderAllBindingImpl;
import com.garsarix.databinding.FragmentOrderDeliverBindingImpl;
import com.garsarix.databinding.FragmentOrderEvaluateBindingImpl;
import com.garsarix.databinding.FragmentOrderPaymentBindingImpl;
import com.garsarix.databinding.FragmentOrderReceiveBindingImpl;
import com.garsarix.databinding.FragmentProductDraftBindingImpl;
import com.garsarix.databinding.FragmentPublishBindingImpl;
import com.garsarix.databinding.FragmentRecordAuctionAllBindingImpl;
import com.garsarix.databinding.FragmentRecordAuctionHadBindingImpl;
import com.garsarix.databinding.FragmentRecordAuctioningBindingImpl;
import com.garsarix.databinding.FragmentSearchAuctionBindingImpl;
import com.garsarix.databinding.FragmentSearchComplexBindingImpl;
import com.garsarix.databinding.FragmentSearchEndBindingImpl;
import com.garsarix.databinding.FragmentSearchLatestBindingImpl;
import com.garsarix.databinding.FragmentSearchOnePriceBindingImpl;
import com.garsarix.databinding.FragmentSearchOpComplexBindingImpl;
import com.garsarix.databinding.FragmentSearchOpLatestBindingImpl;
import com.garsarix.databinding.FragmentSearchOpPieceBindingImpl;
import com.garsarix.databinding.FragmentSearchZeroBindingImpl;
import com.garsarix.databinding.FragmentServiceBindingImpl;
import com.garsarix.databinding.FragmentSortBindingImpl;
import com.garsarix.databinding.FragmentSortDetailBindingImpl;
import com.garsarix.databinding.FragmentSortPagerBindingImpl;
import com.garsarix.databinding.FragmentStoreAuctionBindingImpl;
import com.garsarix.databinding.FragmentStoreEvaBindingImpl;
import com.garsarix.databinding.FragmentStoreIntroductionBindingImpl;
import com.garsarix.databinding.FragmentStoreOnePieceBindingImpl;
import com.garsarix.databinding.FragmentStoreRecommendBindingImpl;
import com.garsarix.databinding.FragmentTimeBindingImpl;
import com.garsarix.databinding.LayoutItemHomeBindingImpl;
import com.garsarix.databinding.LayoutItemHomeLiveBindingImpl;
import com.garsarix.databinding.TopBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so
 * all instances share the same lookups. Keeping one layout working needs five matching pieces: an
 * import, a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case whose tag
 * literal equals the key put into InnerLayoutIdLookup, and that key mapped back to the same
 * R.layout id. If one piece is left out, either getDataBinder returns null for that layout or
 * getLayoutId and getDataBinder disagree about the same view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not a layout of this module". The values only act as switch labels
   * and table values, so each must be unique within the 1 to 175 range, but their order carries no
   * meaning.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 3;

  private static final int LAYOUT_ACTIVITYADDRESS = 4;

  private static final int LAYOUT_ACTIVITYALLORDER = 5;

  private static final int LAYOUT_ACTIVITYAUTHBINDPHONE = 6;

  private static final int LAYOUT_ACTIVITYAUTHREALNAME = 7;

  private static final int LAYOUT_ACTIVITYBALANCE = 8;

  private static final int LAYOUT_ACTIVITYBINDINPUTCODE = 9;

  private static final int LAYOUT_ACTIVITYBINDINPUTPHONE = 10;

  private static final int LAYOUT_ACTIVITYCENTERCREATEGOODS = 11;

  private static final int LAYOUT_ACTIVITYCHAT = 12;

  private static final int LAYOUT_ACTIVITYEARNESTMONEY = 13;

  private static final int LAYOUT_ACTIVITYENTRY = 14;

  private static final int LAYOUT_ACTIVITYGOODSDETAILSAUCTION = 15;

  private static final int LAYOUT_ACTIVITYGOODSDETAILSBUYER = 16;

  private static final int LAYOUT_ACTIVITYGOODSDETAILSOP = 17;

  private static final int LAYOUT_ACTIVITYIMAUCTIONINFO = 18;

  private static final int LAYOUT_ACTIVITYIMOFFICIAL = 19;

  private static final int LAYOUT_ACTIVITYIMTRADEBUYER = 20;

  private static final int LAYOUT_ACTIVITYIMTRADEMERCHANT = 21;

  private static final int LAYOUT_ACTIVITYJSBRIDGE = 22;

  private static final int LAYOUT_ACTIVITYLIVECENTERGOODS = 23;

  private static final int LAYOUT_ACTIVITYLIVEPUSH = 24;

  private static final int LAYOUT_ACTIVITYLOGININPUTCODE = 25;

  private static final int LAYOUT_ACTIVITYLOGININPUTPHONE = 26;

  private static final int LAYOUT_ACTIVITYLOGINMESSAGE = 27;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 28;

  private static final int LAYOUT_ACTIVITYLOGINWX = 29;

  /**
   * Example of a full trace: R.layout.activity_main maps to 30 in the static block, and case 30
   * accepts only the tag layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 30;

  private static final int LAYOUT_ACTIVITYMANAGEAUCTION = 31;

  private static final int LAYOUT_ACTIVITYMANAGEONEPIECE = 32;

  private static final int LAYOUT_ACTIVITYMASTERGALLERY = 33;

  private static final int LAYOUT_ACTIVITYMASTERSTORE = 34;

  private static final int LAYOUT_ACTIVITYMASTERVIEWPAGER = 35;

  private static final int LAYOUT_ACTIVITYMASTERWORKSDETAIL = 36;

  private static final int LAYOUT_ACTIVITYNFT = 37;

  private static final int LAYOUT_ACTIVITYNFTBLINDBOXDETAIL = 38;

  private static final int LAYOUT_ACTIVITYNFTCIRCULATION = 39;

  private static final int LAYOUT_ACTIVITYNFTDETAIL = 40;

  private static final int LAYOUT_ACTIVITYNFTEXCHANGE = 41;

  private static final int LAYOUT_ACTIVITYNFTLIST = 42;

  private static final int LAYOUT_ACTIVITYNFTLISTBLINDBOX = 43;

  private static final int LAYOUT_ACTIVITYNFTMARKETLIST = 44;

  private static final int LAYOUT_ACTIVITYNFTMINEBOX = 45;

  private static final int LAYOUT_ACTIVITYNFTMINESALE = 46;

  private static final int LAYOUT_ACTIVITYNFTMYDETAIL = 47;

  private static final int LAYOUT_ACTIVITYNFTMYRESALE = 48;

  private static final int LAYOUT_ACTIVITYNFTOPENBOXRECORD = 49;

  private static final int LAYOUT_ACTIVITYNFTORDER = 50;

  private static final int LAYOUT_ACTIVITYNFTPRESENT = 51;

  private static final int LAYOUT_ACTIVITYNFTRESALELIST = 52;

  private static final int LAYOUT_ACTIVITYNFTRESALEORDER = 53;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 54;

  private static final int LAYOUT_ACTIVITYORDERSETTLEAUCTION = 55;

  private static final int LAYOUT_ACTIVITYORDERSETTLEONEPIECE = 56;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 57;

  private static final int LAYOUT_ACTIVITYPROTOCOL = 58;

  private static final int LAYOUT_ACTIVITYRECHARGE = 59;

  private static final int LAYOUT_ACTIVITYRECORDAUCTION = 60;

  private static final int LAYOUT_ACTIVITYREPORT = 61;

  private static final int LAYOUT_ACTIVITYREPORTTYPE = 62;

  private static final int LAYOUT_ACTIVITYSEARCH = 63;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 64;

  private static final int LAYOUT_ACTIVITYSELFEMPLOYEDDETAIL = 65;

  private static final int LAYOUT_ACTIVITYSELFEMPLOYEDLIST = 66;

  private static final int LAYOUT_ACTIVITYSETAUTH = 67;

  private static final int LAYOUT_ACTIVITYSETAUTION = 68;

  private static final int LAYOUT_ACTIVITYSETNICKNAME = 69;

  private static final int LAYOUT_ACTIVITYSETNOTIFICATION = 70;

  private static final int LAYOUT_ACTIVITYSETONEPIECE = 71;

  private static final int LAYOUT_ACTIVITYSETPAYPWD = 72;

  private static final int LAYOUT_ACTIVITYSETTING = 73;

  private static final int LAYOUT_ACTIVITYSORT = 74;

  private static final int LAYOUT_ACTIVITYSTORE = 75;

  private static final int LAYOUT_ACTIVITYSTOREAUTH = 76;

  private static final int LAYOUT_ACTIVITYSTOREIMPRESSION = 77;

  private static final int LAYOUT_ACTIVITYSTORESET = 78;

  private static final int LAYOUT_ACTIVITYSTORESETEARNEST = 79;

  private static final int LAYOUT_ACTIVITYSTORESETFURNISH = 80;

  private static final int LAYOUT_ACTIVITYTRIMVIDEO = 81;

  private static final int LAYOUT_ACTIVITYUPLOADIMAGE = 82;

  private static final int LAYOUT_ACTIVITYUSERINFO = 83;

  private static final int LAYOUT_ACTIVITYVIDEOTRIMMER = 84;

  private static final int LAYOUT_ACTIVITYWALLET = 85;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 86;

  /**
   * Fragment layouts continue the same numbering after the last activity constant, 86, so activity
   * and fragment layouts share one switch without clashing labels.
   */
  private static final int LAYOUT_FRAGMENTAUCTIONCAPTURE = 87;

  private static final int LAYOUT_FRAGMENTAUCTIONDRAFT = 88;

  private static final int LAYOUT_FRAGMENTAUCTIONFAIL = 89;

  /**
   * Declared out of numeric order: 94 places fragment_auctioning after fragment_auction_unsold
   * (93) and before fragment_blind_box_list (95), which matches its put position in the static
   * block. Only uniqueness matters to the switch, so the declaration order here has no effect.
   */
  private static final int LAYOUT_FRAGMENTAUCTIONING = 94;

  private static final int LAYOUT_FRAGMENTAUCTIONLATEST = 90;

  private static final int LAYOUT_FRAGMENTAUCTIONPIECE = 91;

  private static final int LAYOUT_FRAGMENTAUCTIONSOONEND = 92;

  private static final int LAYOUT_FRAGMENTAUCTIONUNSOLD = 93;

  private static final int LAYOUT_FRAGMENTBLINDBOXLIST = 95;

  private static final int LAYOUT_FRAGMENTBUSINESS = 96;

  private static final int LAYOUT_FRAGMENTCENTERCREATEAUC = 97;

  private static final int LAYOUT_FRAGMENTCENTERCREATEOP = 98;

  private static final int LAYOUT_FRAGMENTCHAT = 99;

  private static final int LAYOUT_FRAGMENTCIRCGIVEAWAY = 100;

  private static final int LAYOUT_FRAGMENTCIRCTRADE = 101;

  private static final int LAYOUT_FRAGMENTDRAFT = 102;

  private static final int LAYOUT_FRAGMENTHOME = 103;

  private static final int LAYOUT_FRAGMENTHOMEREVISE = 104;

  private static final int LAYOUT_FRAGMENTIM = 105;

  private static final int LAYOUT_FRAGMENTIMBUYER = 106;

  private static final int LAYOUT_FRAGMENTIMMERCHANT = 107;

  private static final int LAYOUT_FRAGMENTLIVECENTERAUC = 108;

  private static final int LAYOUT_FRAGMENTLIVECENTEROP = 109;

  private static final int LAYOUT_FRAGMENTLIVECREATEAUCTION = 110;

  private static final int LAYOUT_FRAGMENTLIVECREATEOP = 111;

  private static final int LAYOUT_FRAGMENTLIVEMANAGEAUCTION = 112;

  private static final int LAYOUT_FRAGMENTLIVEMANAGEDOWN = 113;

  private static final int LAYOUT_FRAGMENTLIVEMANAGEOP = 114;

  private static final int LAYOUT_FRAGMENTLIVEPUSH = 115;

  private static final int LAYOUT_FRAGMENTMASTERINTRODUCE = 116;

  private static final int LAYOUT_FRAGMENTMASTERWORKS = 117;

  private static final int LAYOUT_FRAGMENTMESSAGE = 118;

  private static final int LAYOUT_FRAGMENTMINE = 119;

  private static final int LAYOUT_FRAGMENTMINEREVISE = 120;

  private static final int LAYOUT_FRAGMENTNFTHOME = 121;

  private static final int LAYOUT_FRAGMENTNFTMARKET = 122;

  private static final int LAYOUT_FRAGMENTNFTMINE = 123;

  private static final int LAYOUT_FRAGMENTNFTMINETAB = 124;

  private static final int LAYOUT_FRAGMENTNFTMYBLINDBOX = 125;

  private static final int LAYOUT_FRAGMENTNFTMYCOLLECT = 126;

  private static final int LAYOUT_FRAGMENTNFTMYRESALEBLINDBOX = 127;

  private static final int LAYOUT_FRAGMENTNFTMYRESALECOLLECT = 128;

  private static final int LAYOUT_FRAGMENTNFTOPENBOXRECORD = 129;

  private static final int LAYOUT_FRAGMENTNFTORDERALL = 130;

  private static final int LAYOUT_FRAGMENTNFTORDERCLOSED = 131;

  private static final int LAYOUT_FRAGMENTNFTORDERPEND = 132;

  private static final int LAYOUT_FRAGMENTNFTORDERSUCCESS = 133;

  private static final int LAYOUT_FRAGMENTNFTRESALEALL = 134;

  private static final int LAYOUT_FRAGMENTNFTRESALECLOSE = 135;

  private static final int LAYOUT_FRAGMENTNFTRESALEPEND = 136;

  private static final int LAYOUT_FRAGMENTNFTRESALESOLD = 137;

  private static final int LAYOUT_FRAGMENTONEPIECECOMPLEX = 138;

  private static final int LAYOUT_FRAGMENTONEPIECESALES = 139;

  private static final int LAYOUT_FRAGMENTONEPIECEVALUE = 140;

  private static final int LAYOUT_FRAGMENTOPDRAFT = 141;

  private static final int LAYOUT_FRAGMENTOPPUTDOWN = 142;

  private static final int LAYOUT_FRAGMENTOPPUTON = 143;

  private static final int LAYOUT_FRAGMENTORDERALL = 144;

  private static final int LAYOUT_FRAGMENTORDERDELIVER = 145;

  private static final int LAYOUT_FRAGMENTORDEREVALUATE = 146;

  private static final int LAYOUT_FRAGMENTORDERPAYMENT = 147;

  private static final int LAYOUT_FRAGMENTORDERRECEIVE = 148;

  private static final int LAYOUT_FRAGMENTPRODUCTDRAFT = 149;

  private static final int LAYOUT_FRAGMENTPUBLISH = 150;

  private static final int LAYOUT_FRAGMENTRECORDAUCTIONALL = 151;

  private static final int LAYOUT_FRAGMENTRECORDAUCTIONHAD = 152;

  private static final int LAYOUT_FRAGMENTRECORDAUCTIONING = 153;

  private static final int LAYOUT_FRAGMENTSEARCHAUCTION = 154;

  private static final int LAYOUT_FRAGMENTSEARCHCOMPLEX = 155;

  private static final int LAYOUT_FRAGMENTSEARCHEND = 156;

  private static final int LAYOUT_FRAGMENTSEARCHLATEST = 157;

  private static final int LAYOUT_FRAGMENTSEARCHONEPRICE = 158;

  private static final int LAYOUT_FRAGMENTSEARCHOPCOMPLEX = 159;

  private static final int LAYOUT_FRAGMENTSEARCHOPLATEST = 160;

  private static final int LAYOUT_FRAGMENTSEARCHOPPIECE = 161;

  private static final int LAYOUT_FRAGMENTSEARCHZERO = 162;

  private static final int LAYOUT_FRAGMENTSERVICE = 163;

  private static final int LAYOUT_FRAGMENTSORT = 164;

  private static final int LAYOUT_FRAGMENTSORTDETAIL = 165;

  private static final int LAYOUT_FRAGMENTSORTPAGER = 166;

  private static final int LAYOUT_FRAGMENTSTOREAUCTION = 167;

  private static final int LAYOUT_FRAGMENTSTOREEVA = 168;

  private static final int LAYOUT_FRAGMENTSTOREINTRODUCTION = 169;

  private static final int LAYOUT_FRAGMENTSTOREONEPIECE = 170;

  private static final int LAYOUT_FRAGMENTSTORERECOMMEND = 171;

  private static final int LAYOUT_FRAGMENTTIME = 172;

  private static final int LAYOUT_LAYOUTITEMHOME = 173;

  private static final int LAYOUT_LAYOUTITEMHOMELIVE = 174;

  /**
   * 175 is both the highest local id and the number of layouts, and it is also the capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TOPBAR = 175;

  /**
   * Keyed by R.layout resource ids, which are large ints, with local ids as values. A capacity of
   * 175 gives backing arrays of at least that size, so the 175 puts below fit without regrowing.
   * The table is only read after class initialization, and nothing shown writes to it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(175);

  static {
    // The puts run once when the class initializes. SparseIntArray keeps its keys sorted, so
    // insertion order does not affect lookups, and distinct layout resources have distinct ids, so
    // no put overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_all_order, LAYOUT_ACTIVITYALLORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_auth_bind_phone, LAYOUT_ACTIVITYAUTHBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_auth_real_name, LAYOUT_ACTIVITYAUTHREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_bind_input_code, LAYOUT_ACTIVITYBINDINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_bind_input_phone, LAYOUT_ACTIVITYBINDINPUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_center_create_goods, LAYOUT_ACTIVITYCENTERCREATEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_earnest_money, LAYOUT_ACTIVITYEARNESTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_entry, LAYOUT_ACTIVITYENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_goods_details_auction, LAYOUT_ACTIVITYGOODSDETAILSAUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_goods_details_buyer, LAYOUT_ACTIVITYGOODSDETAILSBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_goods_details_op, LAYOUT_ACTIVITYGOODSDETAILSOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_im_auction_info, LAYOUT_ACTIVITYIMAUCTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_im_official, LAYOUT_ACTIVITYIMOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_im_trade_buyer, LAYOUT_ACTIVITYIMTRADEBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_im_trade_merchant, LAYOUT_ACTIVITYIMTRADEMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_js_bridge, LAYOUT_ACTIVITYJSBRIDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_live_center_goods, LAYOUT_ACTIVITYLIVECENTERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_live_push, LAYOUT_ACTIVITYLIVEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_login_input_code, LAYOUT_ACTIVITYLOGININPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_login_input_phone, LAYOUT_ACTIVITYLOGININPUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_login_message, LAYOUT_ACTIVITYLOGINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_login_wx, LAYOUT_ACTIVITYLOGINWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_manage_auction, LAYOUT_ACTIVITYMANAGEAUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_manage_one_piece, LAYOUT_ACTIVITYMANAGEONEPIECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_master_gallery, LAYOUT_ACTIVITYMASTERGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_master_store, LAYOUT_ACTIVITYMASTERSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_master_view_pager, LAYOUT_ACTIVITYMASTERVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_master_works_detail, LAYOUT_ACTIVITYMASTERWORKSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft, LAYOUT_ACTIVITYNFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_blind_box_detail, LAYOUT_ACTIVITYNFTBLINDBOXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_circulation, LAYOUT_ACTIVITYNFTCIRCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_detail, LAYOUT_ACTIVITYNFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_exchange, LAYOUT_ACTIVITYNFTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_list, LAYOUT_ACTIVITYNFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_list_blind_box, LAYOUT_ACTIVITYNFTLISTBLINDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_market_list, LAYOUT_ACTIVITYNFTMARKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_mine_box, LAYOUT_ACTIVITYNFTMINEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_mine_sale, LAYOUT_ACTIVITYNFTMINESALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_my_detail, LAYOUT_ACTIVITYNFTMYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_my_resale, LAYOUT_ACTIVITYNFTMYRESALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_open_box_record, LAYOUT_ACTIVITYNFTOPENBOXRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_order, LAYOUT_ACTIVITYNFTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_present, LAYOUT_ACTIVITYNFTPRESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_resale_list, LAYOUT_ACTIVITYNFTRESALELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_nft_resale_order, LAYOUT_ACTIVITYNFTRESALEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_order_settle_auction, LAYOUT_ACTIVITYORDERSETTLEAUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_order_settle_one_piece, LAYOUT_ACTIVITYORDERSETTLEONEPIECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_record_auction, LAYOUT_ACTIVITYRECORDAUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_report_type, LAYOUT_ACTIVITYREPORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_self_employed_detail, LAYOUT_ACTIVITYSELFEMPLOYEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_self_employed_list, LAYOUT_ACTIVITYSELFEMPLOYEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_set_auth, LAYOUT_ACTIVITYSETAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_set_aution, LAYOUT_ACTIVITYSETAUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_set_nickname, LAYOUT_ACTIVITYSETNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_set_notification, LAYOUT_ACTIVITYSETNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_set_one_piece, LAYOUT_ACTIVITYSETONEPIECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_set_pay_pwd, LAYOUT_ACTIVITYSETPAYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_sort, LAYOUT_ACTIVITYSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_store_auth, LAYOUT_ACTIVITYSTOREAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_store_impression, LAYOUT_ACTIVITYSTOREIMPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_store_set, LAYOUT_ACTIVITYSTORESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_store_set_earnest, LAYOUT_ACTIVITYSTORESETEARNEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_store_set_furnish, LAYOUT_ACTIVITYSTORESETFURNISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_trim_video, LAYOUT_ACTIVITYTRIMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_upload_image, LAYOUT_ACTIVITYUPLOADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_video_trimmer, LAYOUT_ACTIVITYVIDEOTRIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // The fragment entries start at 87 here, one past activity_web_view's 86, and run without gaps
    // to top_bar's 175.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_auction_capture, LAYOUT_FRAGMENTAUCTIONCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_auction_draft, LAYOUT_FRAGMENTAUCTIONDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_auction_fail, LAYOUT_FRAGMENTAUCTIONFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_auction_latest, LAYOUT_FRAGMENTAUCTIONLATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_auction_piece, LAYOUT_FRAGMENTAUCTIONPIECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_auction_soon_end, LAYOUT_FRAGMENTAUCTIONSOONEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_auction_unsold, LAYOUT_FRAGMENTAUCTIONUNSOLD);
    // Put after fragment_auction_unsold, consistent with the value 94 given to
    // LAYOUT_FRAGMENTAUCTIONING.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_auctioning, LAYOUT_FRAGMENTAUCTIONING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_blind_box_list, LAYOUT_FRAGMENTBLINDBOXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_business, LAYOUT_FRAGMENTBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_center_create_auc, LAYOUT_FRAGMENTCENTERCREATEAUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_center_create_op, LAYOUT_FRAGMENTCENTERCREATEOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_circ_give_away, LAYOUT_FRAGMENTCIRCGIVEAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_circ_trade, LAYOUT_FRAGMENTCIRCTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_draft, LAYOUT_FRAGMENTDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_home_revise, LAYOUT_FRAGMENTHOMEREVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_im, LAYOUT_FRAGMENTIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_im_buyer, LAYOUT_FRAGMENTIMBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_im_merchant, LAYOUT_FRAGMENTIMMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_live_center_auc, LAYOUT_FRAGMENTLIVECENTERAUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_live_center_op, LAYOUT_FRAGMENTLIVECENTEROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_live_create_auction, LAYOUT_FRAGMENTLIVECREATEAUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_live_create_op, LAYOUT_FRAGMENTLIVECREATEOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_live_manage_auction, LAYOUT_FRAGMENTLIVEMANAGEAUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_live_manage_down, LAYOUT_FRAGMENTLIVEMANAGEDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_live_manage_op, LAYOUT_FRAGMENTLIVEMANAGEOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_live_push, LAYOUT_FRAGMENTLIVEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_master_introduce, LAYOUT_FRAGMENTMASTERINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_master_works, LAYOUT_FRAGMENTMASTERWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_mine_revise, LAYOUT_FRAGMENTMINEREVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_home, LAYOUT_FRAGMENTNFTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_market, LAYOUT_FRAGMENTNFTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_mine, LAYOUT_FRAGMENTNFTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_mine_tab, LAYOUT_FRAGMENTNFTMINETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_my_blind_box, LAYOUT_FRAGMENTNFTMYBLINDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_my_collect, LAYOUT_FRAGMENTNFTMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_my_resale_blind_box, LAYOUT_FRAGMENTNFTMYRESALEBLINDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_my_resale_collect, LAYOUT_FRAGMENTNFTMYRESALECOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_open_box_record, LAYOUT_FRAGMENTNFTOPENBOXRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_order_all, LAYOUT_FRAGMENTNFTORDERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_order_closed, LAYOUT_FRAGMENTNFTORDERCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_order_pend, LAYOUT_FRAGMENTNFTORDERPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_order_success, LAYOUT_FRAGMENTNFTORDERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_resale_all, LAYOUT_FRAGMENTNFTRESALEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_resale_close, LAYOUT_FRAGMENTNFTRESALECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_resale_pend, LAYOUT_FRAGMENTNFTRESALEPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_nft_resale_sold, LAYOUT_FRAGMENTNFTRESALESOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_one_piece_complex, LAYOUT_FRAGMENTONEPIECECOMPLEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_one_piece_sales, LAYOUT_FRAGMENTONEPIECESALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_one_piece_value, LAYOUT_FRAGMENTONEPIECEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_op_draft, LAYOUT_FRAGMENTOPDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_op_put_down, LAYOUT_FRAGMENTOPPUTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_op_put_on, LAYOUT_FRAGMENTOPPUTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_order_all, LAYOUT_FRAGMENTORDERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_order_deliver, LAYOUT_FRAGMENTORDERDELIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_order_evaluate, LAYOUT_FRAGMENTORDEREVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_order_payment, LAYOUT_FRAGMENTORDERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_order_receive, LAYOUT_FRAGMENTORDERRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_product_draft, LAYOUT_FRAGMENTPRODUCTDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_publish, LAYOUT_FRAGMENTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_record_auction_all, LAYOUT_FRAGMENTRECORDAUCTIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_record_auction_had, LAYOUT_FRAGMENTRECORDAUCTIONHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_record_auctioning, LAYOUT_FRAGMENTRECORDAUCTIONING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_search_auction, LAYOUT_FRAGMENTSEARCHAUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_search_complex, LAYOUT_FRAGMENTSEARCHCOMPLEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_search_end, LAYOUT_FRAGMENTSEARCHEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_search_latest, LAYOUT_FRAGMENTSEARCHLATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_search_one_price, LAYOUT_FRAGMENTSEARCHONEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_search_op_complex, LAYOUT_FRAGMENTSEARCHOPCOMPLEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_search_op_latest, LAYOUT_FRAGMENTSEARCHOPLATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_search_op_piece, LAYOUT_FRAGMENTSEARCHOPPIECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_search_zero, LAYOUT_FRAGMENTSEARCHZERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_sort, LAYOUT_FRAGMENTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_sort_detail, LAYOUT_FRAGMENTSORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_sort_pager, LAYOUT_FRAGMENTSORTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_store_auction, LAYOUT_FRAGMENTSTOREAUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_store_eva, LAYOUT_FRAGMENTSTOREEVA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_store_introduction, LAYOUT_FRAGMENTSTOREINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_store_one_piece, LAYOUT_FRAGMENTSTOREONEPIECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_store_recommend, LAYOUT_FRAGMENTSTORERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.fragment_time, LAYOUT_FRAGMENTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.layout_item_home, LAYOUT_LAYOUTITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.layout_item_home_live, LAYOUT_LAYOUTITEMHOMELIVE);
    // Last of the 175 puts; top_bar gets the highest local id, 175.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsarix.R.layout.top_bar, LAYOUT_TOPBAR);
  }

  /**
   * Resolves a binding from a single root view. The R.layout id is first narrowed to a local id; a
   * result of 0 means the layout is not one of this module's, and null is returned without reading
   * the tag. For a known layout, the root view's tag must be non-null and must equal the exact
   * string expected for that layout. A null tag raises RuntimeException, and any other tag raises
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, such as a layout id owned by a library
    // module. Because local ids start at 1, that 0 cannot be mistaken for a real entry.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts reach the tag check, so an untagged view from another module's
    // layout falls through to return null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is taken from the root view passed in. Each case calls equals on a string literal,
      // so a tag that is not a String never matches and leads to that case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // Without this check a null tag would still fail, because "literal".equals(null) is false,
      // but it would surface as IllegalArgumentException with "Received: null". The separate
      // RuntimeException keeps a missing tag distinct from a wrong one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: a local id without a case leaves the switch and the method
      // returns null at its end.
      switch(localizedLayoutId) {
        // activity_about, local id 1: only the tag layout/activity_about_0 builds
        // ActivityAboutBindingImpl. The comparison is exact and case-sensitive, so prefixes or
        // different suffixes do not match.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag. For example, a view tagged
          // layout/top_bar_0 passed with R.layout.activity_about gives "The tag for activity_about
          // is invalid. Received: layout/top_bar_0".
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // activity_account_security, local id 2: the tag layout/activity_account_security_0 yields
        // ActivityAccountSecurityBindingImpl, and any other non-null tag throws below.
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        // activity_add_address, local id 3: the tag must be layout/activity_add_address_0. A view
        // tagged layout/activity_address_0 fails here even though the two names differ only by the
        // add_ part.
        case  LAYOUT_ACTIVITYADDADDRESS: {
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        // activity_address, local id 4: the reverse of the previous case, so only
        // layout/activity_address_0 is accepted and layout/activity_add_address_0 throws.
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        // activity_all_order, local id 5: a tag of layout/activity_all_order_0 constructs
        // ActivityAllOrderBindingImpl with the same component and view passed into getDataBinder.
        case  LAYOUT_ACTIVITYALLORDER: {
          if ("layout/activity_all_order_0".equals(tag)) {
            return new ActivityAllOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_order is invalid. Received: " + tag);
        }
        // activity_auth_bind_phone, local id 6: layout/activity_auth_bind_phone_0 is the only
        // accepted tag. activity_bind_input_phone at 10 is a separate layout with its own tag.
        case  LAYOUT_ACTIVITYAUTHBINDPHONE: {
          if ("layout/activity_auth_bind_phone_0".equals(tag)) {
            return new ActivityAuthBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_bind_phone is invalid. Received: " + tag);
        }
        // activity_auth_real_name, local id 7: a match builds ActivityAuthRealNameBindingImpl, and
        // a mismatch throws "The tag for activity_auth_real_name is invalid" followed by the tag
        // received.
        case  LAYOUT_ACTIVITYAUTHREALNAME: {
          if ("layout/activity_auth_real_name_0".equals(tag)) {
            return new ActivityAuthRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_real_name is invalid. Received: " + tag);
        }
        // activity_balance, local id 8: the expected tag is layout/activity_balance_0. It is also
        // the key that getLayoutId maps back to R.layout.activity_balance.
        case  LAYOUT_ACTIVITYBALANCE: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new ActivityBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        // activity_bind_input_code, local id 9: the tag layout/activity_bind_input_code_0 builds
        // ActivityBindInputCodeBindingImpl. activity_login_input_code at 25 uses a different tag
        // and class.
        case  LAYOUT_ACTIVITYBINDINPUTCODE: {
          if ("layout/activity_bind_input_code_0".equals(tag)) {
            return new ActivityBindInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_input_code is invalid. Received: " + tag);
        }
        // activity_bind_input_phone, local id 10: only layout/activity_bind_input_phone_0 passes,
        // and any other non-null tag raises IllegalArgumentException.
        case  LAYOUT_ACTIVITYBINDINPUTPHONE: {
          if ("layout/activity_bind_input_phone_0".equals(tag)) {
            return new ActivityBindInputPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_input_phone is invalid. Received: " + tag);
        }
        // activity_center_create_goods, local id 11: a match gives
        // ActivityCenterCreateGoodsBindingImpl. The fragment_center_create_auc and
        // fragment_center_create_op layouts are handled at 97 and 98.
        case  LAYOUT_ACTIVITYCENTERCREATEGOODS: {
          if ("layout/activity_center_create_goods_0".equals(tag)) {
            return new ActivityCenterCreateGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_center_create_goods is invalid. Received: " + tag);
        }
        // activity_chat, local id 12: a view inflated from fragment_chat carries
        // layout/fragment_chat_0, so passing it with R.layout.activity_chat throws instead of
        // building the wrong binding.
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        // activity_earnest_money, local id 13: the tag layout/activity_earnest_money_0 leads to
        // ActivityEarnestMoneyBindingImpl. activity_store_set_earnest at 79 is a different layout.
        case  LAYOUT_ACTIVITYEARNESTMONEY: {
          if ("layout/activity_earnest_money_0".equals(tag)) {
            return new ActivityEarnestMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_earnest_money is invalid. Received: " + tag);
        }
        // activity_entry, local id 14: the tag must be exactly layout/activity_entry_0; anything
        // else non-null produces the exception naming activity_entry.
        case  LAYOUT_ACTIVITYENTRY: {
          if ("layout/activity_entry_0".equals(tag)) {
            return new ActivityEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entry is invalid. Received: " + tag);
        }
        // activity_goods_details_auction, local id 15: the first of three goods-details layouts at
        // 15, 16 and 17, each with its own tag and binding class.
        case  LAYOUT_ACTIVITYGOODSDETAILSAUCTION: {
          if ("layout/activity_goods_details_auction_0".equals(tag)) {
            return new ActivityGoodsDetailsAuctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_details_auction is invalid. Received: " + tag);
        }
        // activity_goods_details_buyer, local id 16: layout/activity_goods_details_buyer_0 builds
        // ActivityGoodsDetailsBuyerBindingImpl; tags of its sibling layouts throw here.
        case  LAYOUT_ACTIVITYGOODSDETAILSBUYER: {
          if ("layout/activity_goods_details_buyer_0".equals(tag)) {
            return new ActivityGoodsDetailsBuyerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_details_buyer is invalid. Received: " + tag);
        }
        // activity_goods_details_op, local id 17: only layout/activity_goods_details_op_0 is
        // accepted for this local id.
        case  LAYOUT_ACTIVITYGOODSDETAILSOP: {
          if ("layout/activity_goods_details_op_0".equals(tag)) {
            return new ActivityGoodsDetailsOpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_details_op is invalid. Received: " + tag);
        }
        // activity_im_auction_info, local id 18: a match constructs
        // ActivityImAuctionInfoBindingImpl, and a mismatch reports activity_im_auction_info
        // together with the tag received.
        case  LAYOUT_ACTIVITYIMAUCTIONINFO: {
          if ("layout/activity_im_auction_info_0".equals(tag)) {
            return new ActivityImAuctionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_auction_info is invalid. Received: " + tag);
        }
        // activity_im_official, local id 19: the expected tag is layout/activity_im_official_0,
        // the same key InnerLayoutIdLookup maps back to R.layout.activity_im_official.
        case  LAYOUT_ACTIVITYIMOFFICIAL: {
          if ("layout/activity_im_official_0".equals(tag)) {
            return new ActivityImOfficialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_official is invalid. Received: " + tag);
        }
        // activity_im_trade_buyer, local id 20: layout/activity_im_trade_buyer_0 builds
        // ActivityImTradeBuyerBindingImpl. fragment_im_buyer at 106 is a separate layout.
        case  LAYOUT_ACTIVITYIMTRADEBUYER: {
          if ("layout/activity_im_trade_buyer_0".equals(tag)) {
            return new ActivityImTradeBuyerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_trade_buyer is invalid. Received: " + tag);
        }
        // activity_im_trade_merchant, local id 21: the merchant counterpart of local id 20,
        // accepting only layout/activity_im_trade_merchant_0.
        case  LAYOUT_ACTIVITYIMTRADEMERCHANT: {
          if ("layout/activity_im_trade_merchant_0".equals(tag)) {
            return new ActivityImTradeMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_trade_merchant is invalid. Received: " + tag);
        }
        // activity_js_bridge, local id 22: a tag of layout/activity_js_bridge_0 yields
        // ActivityJsBridgeBindingImpl; other tags throw.
        case  LAYOUT_ACTIVITYJSBRIDGE: {
          if ("layout/activity_js_bridge_0".equals(tag)) {
            return new ActivityJsBridgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_js_bridge is invalid. Received: " + tag);
        }
        // activity_live_center_goods, local id 23: only layout/activity_live_center_goods_0 passes
        // the equals test below.
        case  LAYOUT_ACTIVITYLIVECENTERGOODS: {
          if ("layout/activity_live_center_goods_0".equals(tag)) {
            return new ActivityLiveCenterGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_center_goods is invalid. Received: " + tag);
        }
        // activity_live_push, local id 24: activity_live_push and fragment_live_push (115) have
        // different tags, so their views cannot be swapped without an exception.
        case  LAYOUT_ACTIVITYLIVEPUSH: {
          if ("layout/activity_live_push_0".equals(tag)) {
            return new ActivityLivePushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_push is invalid. Received: " + tag);
        }
        // activity_login_input_code, local id 25: a match gives ActivityLoginInputCodeBindingImpl;
        // other tags throw with activity_login_input_code in the message.
        case  LAYOUT_ACTIVITYLOGININPUTCODE: {
          if ("layout/activity_login_input_code_0".equals(tag)) {
            return new ActivityLoginInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_input_code is invalid. Received: " + tag);
        }
        // activity_login_input_phone, local id 26: the tag must equal
        // layout/activity_login_input_phone_0 character for character.
        case  LAYOUT_ACTIVITYLOGININPUTPHONE: {
          if ("layout/activity_login_input_phone_0".equals(tag)) {
            return new ActivityLoginInputPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_input_phone is invalid. Received: " + tag);
        }
        // activity_login_message, local id 27: layout/activity_login_message_0 builds
        // ActivityLoginMessageBindingImpl; any other non-null tag is rejected.
        case  LAYOUT_ACTIVITYLOGINMESSAGE: {
          if ("layout/activity_login_message_0".equals(tag)) {
            return new ActivityLoginMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_message is invalid. Received: " + tag);
        }
        // activity_login_phone, local id 28: activity_login_input_phone at 26 has a different tag,
        // so its view is rejected here.
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        // activity_login_wx, local id 29: the only accepted tag is layout/activity_login_wx_0.
        case  LAYOUT_ACTIVITYLOGINWX: {
          if ("layout/activity_login_wx_0".equals(tag)) {
            return new ActivityLoginWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_wx is invalid. Received: " + tag);
        }
        // activity_main, local id 30: R.layout.activity_main with a view tagged
        // layout/activity_main_0 returns a new ActivityMainBindingImpl, and each call constructs a
        // fresh instance.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_manage_auction, local id 31: a match yields ActivityManageAuctionBindingImpl; a
        // mismatch reports activity_manage_auction.
        case  LAYOUT_ACTIVITYMANAGEAUCTION: {
          if ("layout/activity_manage_auction_0".equals(tag)) {
            return new ActivityManageAuctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_auction is invalid. Received: " + tag);
        }
        // activity_manage_one_piece, local id 32: layout/activity_manage_one_piece_0 is the single
        // tag accepted for this id.
        case  LAYOUT_ACTIVITYMANAGEONEPIECE: {
          if ("layout/activity_manage_one_piece_0".equals(tag)) {
            return new ActivityManageOnePieceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_one_piece is invalid. Received: " + tag);
        }
        // activity_master_gallery, local id 33: the first of four activity_master_ layouts, at
        // local ids 33 through 36.
        case  LAYOUT_ACTIVITYMASTERGALLERY: {
          if ("layout/activity_master_gallery_0".equals(tag)) {
            return new ActivityMasterGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_master_gallery is invalid. Received: " + tag);
        }
        // activity_master_store, local id 34: only layout/activity_master_store_0 matches, so a
        // view tagged for activity_store (75) throws here.
        case  LAYOUT_ACTIVITYMASTERSTORE: {
          if ("layout/activity_master_store_0".equals(tag)) {
            return new ActivityMasterStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_master_store is invalid. Received: " + tag);
        }
        // activity_master_view_pager, local id 35: a match constructs
        // ActivityMasterViewPagerBindingImpl from the given component and view.
        case  LAYOUT_ACTIVITYMASTERVIEWPAGER: {
          if ("layout/activity_master_view_pager_0".equals(tag)) {
            return new ActivityMasterViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_master_view_pager is invalid. Received: " + tag);
        }
        // activity_master_works_detail, local id 36: the expected tag is
        // layout/activity_master_works_detail_0; fragment_master_works at 117 is separate.
        case  LAYOUT_ACTIVITYMASTERWORKSDETAIL: {
          if ("layout/activity_master_works_detail_0".equals(tag)) {
            return new ActivityMasterWorksDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_master_works_detail is invalid. Received: " + tag);
        }
        // activity_nft, local id 37: the match is by full equality, not by prefix, so
        // layout/activity_nft_list_0 and the other activity_nft_ tags do not satisfy this case.
        case  LAYOUT_ACTIVITYNFT: {
          if ("layout/activity_nft_0".equals(tag)) {
            return new ActivityNftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft is invalid. Received: " + tag);
        }
        // activity_nft_blind_box_detail, local id 38: layout/activity_nft_blind_box_detail_0
        // builds ActivityNftBlindBoxDetailBindingImpl; other tags throw.
        case  LAYOUT_ACTIVITYNFTBLINDBOXDETAIL: {
          if ("layout/activity_nft_blind_box_detail_0".equals(tag)) {
            return new ActivityNftBlindBoxDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_blind_box_detail is invalid. Received: " + tag);
        }
        // activity_nft_circulation, local id 39: the tag must be
        // layout/activity_nft_circulation_0.
        case  LAYOUT_ACTIVITYNFTCIRCULATION: {
          if ("layout/activity_nft_circulation_0".equals(tag)) {
            return new ActivityNftCirculationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_circulation is invalid. Received: " + tag);
        }
        // activity_nft_detail, local id 40: activity_nft_my_detail at 47 is a different layout
        // with its own tag, which is rejected here.
        case  LAYOUT_ACTIVITYNFTDETAIL: {
          if ("layout/activity_nft_detail_0".equals(tag)) {
            return new ActivityNftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_detail is invalid. Received: " + tag);
        }
        // activity_nft_exchange, local id 41: a match returns ActivityNftExchangeBindingImpl; a
        // mismatch names activity_nft_exchange in the message.
        case  LAYOUT_ACTIVITYNFTEXCHANGE: {
          if ("layout/activity_nft_exchange_0".equals(tag)) {
            return new ActivityNftExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_exchange is invalid. Received: " + tag);
        }
        // activity_nft_list, local id 42: layout/activity_nft_list_blind_box_0 is longer and does
        // not equal this case's tag, so it throws here.
        case  LAYOUT_ACTIVITYNFTLIST: {
          if ("layout/activity_nft_list_0".equals(tag)) {
            return new ActivityNftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_list is invalid. Received: " + tag);
        }
        // activity_nft_list_blind_box, local id 43: only layout/activity_nft_list_blind_box_0
        // builds ActivityNftListBlindBoxBindingImpl.
        case  LAYOUT_ACTIVITYNFTLISTBLINDBOX: {
          if ("layout/activity_nft_list_blind_box_0".equals(tag)) {
            return new ActivityNftListBlindBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_list_blind_box is invalid. Received: " + tag);
        }
        // activity_nft_market_list, local id 44: the expected tag is
        // layout/activity_nft_market_list_0.
        case  LAYOUT_ACTIVITYNFTMARKETLIST: {
          if ("layout/activity_nft_market_list_0".equals(tag)) {
            return new ActivityNftMarketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_market_list is invalid. Received: " + tag);
        }
        // activity_nft_mine_box, local id 45: a match gives ActivityNftMineBoxBindingImpl; any
        // other non-null tag throws.
        case  LAYOUT_ACTIVITYNFTMINEBOX: {
          if ("layout/activity_nft_mine_box_0".equals(tag)) {
            return new ActivityNftMineBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_mine_box is invalid. Received: " + tag);
        }
        // activity_nft_mine_sale, local id 46: layout/activity_nft_mine_sale_0 is the only tag
        // accepted for this id.
        case  LAYOUT_ACTIVITYNFTMINESALE: {
          if ("layout/activity_nft_mine_sale_0".equals(tag)) {
            return new ActivityNftMineSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_mine_sale is invalid. Received: " + tag);
        }
        // activity_nft_my_detail, local id 47: the tag must equal layout/activity_nft_my_detail_0,
        // so layout/activity_nft_detail_0 fails here.
        case  LAYOUT_ACTIVITYNFTMYDETAIL: {
          if ("layout/activity_nft_my_detail_0".equals(tag)) {
            return new ActivityNftMyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_my_detail is invalid. Received: " + tag);
        }
        // activity_nft_my_resale, local id 48: a match constructs ActivityNftMyResaleBindingImpl;
        // the fragment_nft_my_resale_ layouts are 127 and 128.
        case  LAYOUT_ACTIVITYNFTMYRESALE: {
          if ("layout/activity_nft_my_resale_0".equals(tag)) {
            return new ActivityNftMyResaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_my_resale is invalid. Received: " + tag);
        }
        // activity_nft_open_box_record, local id 49: fragment_nft_open_box_record (129) carries
        // its own tag, so the two layouts cannot be interchanged.
        case  LAYOUT_ACTIVITYNFTOPENBOXRECORD: {
          if ("layout/activity_nft_open_box_record_0".equals(tag)) {
            return new ActivityNftOpenBoxRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_open_box_record is invalid. Received: " + tag);
        }
        // activity_nft_order, local id 50: layout/activity_nft_order_0 builds
        // ActivityNftOrderBindingImpl; other tags raise IllegalArgumentException.
        case  LAYOUT_ACTIVITYNFTORDER: {
          if ("layout/activity_nft_order_0".equals(tag)) {
            return new ActivityNftOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_order is invalid. Received: " + tag);
        }
        // activity_nft_present, local id 51: the single accepted tag is
        // layout/activity_nft_present_0.
        case  LAYOUT_ACTIVITYNFTPRESENT: {
          if ("layout/activity_nft_present_0".equals(tag)) {
            return new ActivityNftPresentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_present is invalid. Received: " + tag);
        }
        // activity_nft_resale_list, local id 52: a match yields ActivityNftResaleListBindingImpl;
        // a mismatch reports activity_nft_resale_list.
        case  LAYOUT_ACTIVITYNFTRESALELIST: {
          if ("layout/activity_nft_resale_list_0".equals(tag)) {
            return new ActivityNftResaleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_resale_list is invalid. Received: " + tag);
        }
        // activity_nft_resale_order, local id 53: the expected tag is
        // layout/activity_nft_resale_order_0, and it is the last of the activity_nft_ entries.
        case  LAYOUT_ACTIVITYNFTRESALEORDER: {
          if ("layout/activity_nft_resale_order_0".equals(tag)) {
            return new ActivityNftResaleOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_resale_order is invalid. Received: " + tag);
        }
        // activity_order_details, local id 54: layout/activity_order_details_0 builds
        // ActivityOrderDetailsBindingImpl; other non-null tags throw.
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        // activity_order_settle_auction, local id 55: the auction variant of the two settle
        // layouts at 55 and 56.
        case  LAYOUT_ACTIVITYORDERSETTLEAUCTION: {
          if ("layout/activity_order_settle_auction_0".equals(tag)) {
            return new ActivityOrderSettleAuctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_settle_auction is invalid. Received: " + tag);
        }
        // activity_order_settle_one_piece, local id 56: only
        // layout/activity_order_settle_one_piece_0 passes, so the auction variant's tag throws
        // here.
        case  LAYOUT_ACTIVITYORDERSETTLEONEPIECE: {
          if ("layout/activity_order_settle_one_piece_0".equals(tag)) {
            return new ActivityOrderSettleOnePieceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_settle_one_piece is invalid. Received: " + tag);
        }
        // activity_pay_result, local id 57: a match constructs ActivityPayResultBindingImpl.
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        // activity_protocol, local id 58: the tag must be exactly layout/activity_protocol_0.
        case  LAYOUT_ACTIVITYPROTOCOL: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        // activity_recharge, local id 59: layout/activity_recharge_0 yields
        // ActivityRechargeBindingImpl; a mismatch names activity_recharge.
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        // activity_record_auction, local id 60: the fragment_record_auction_ layouts at 151 to 153
        // have separate tags and cases.
        case  LAYOUT_ACTIVITYRECORDAUCTION: {
          if ("layout/activity_record_auction_0".equals(tag)) {
            return new ActivityRecordAuctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_auction is invalid. Received: " + tag);
        }
        // activity_report, local id 61: equality is exact, so layout/activity_report_type_0 does
        // not match here.
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        // activity_report_type, local id 62: only layout/activity_report_type_0 builds
        // ActivityReportTypeBindingImpl.
        case  LAYOUT_ACTIVITYREPORTTYPE: {
          if ("layout/activity_report_type_0".equals(tag)) {
            return new ActivityReportTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_type is invalid. Received: " + tag);
        }
        // activity_search, local id 63: layout/activity_search_result_0 is a different string and
        // throws in this case.
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // activity_search_result, local id 64: a match gives ActivitySearchResultBindingImpl;
        // other tags throw.
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        // activity_self_employed_detail, local id 65: the expected tag is
        // layout/activity_self_employed_detail_0.
        case  LAYOUT_ACTIVITYSELFEMPLOYEDDETAIL: {
          if ("layout/activity_self_employed_detail_0".equals(tag)) {
            return new ActivitySelfEmployedDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_employed_detail is invalid. Received: " + tag);
        }
        // activity_self_employed_list, local id 66: only layout/activity_self_employed_list_0
        // matches; the detail variant's tag is rejected.
        case  LAYOUT_ACTIVITYSELFEMPLOYEDLIST: {
          if ("layout/activity_self_employed_list_0".equals(tag)) {
            return new ActivitySelfEmployedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_employed_list is invalid. Received: " + tag);
        }
        // activity_set_auth, local id 67: a match yields ActivitySetAuthBindingImpl, separate from
        // activity_store_auth at 76.
        case  LAYOUT_ACTIVITYSETAUTH: {
          if ("layout/activity_set_auth_0".equals(tag)) {
            return new ActivitySetAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_auth is invalid. Received: " + tag);
        }
        // activity_set_aution, local id 68: the layout name, tag literal and class name are
        // spelled aution consistently, and the spelling must stay identical in all of them and in
        // InnerLayoutIdLookup for the match to succeed.
        case  LAYOUT_ACTIVITYSETAUTION: {
          if ("layout/activity_set_aution_0".equals(tag)) {
            return new ActivitySetAutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_aution is invalid. Received: " + tag);
        }
        // activity_set_nickname, local id 69: layout/activity_set_nickname_0 builds
        // ActivitySetNicknameBindingImpl.
        case  LAYOUT_ACTIVITYSETNICKNAME: {
          if ("layout/activity_set_nickname_0".equals(tag)) {
            return new ActivitySetNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_nickname is invalid. Received: " + tag);
        }
        // activity_set_notification, local id 70: only that exact tag is accepted; others raise
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYSETNOTIFICATION: {
          if ("layout/activity_set_notification_0".equals(tag)) {
            return new ActivitySetNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_notification is invalid. Received: " + tag);
        }
        // activity_set_one_piece, local id 71: a match constructs ActivitySetOnePieceBindingImpl.
        case  LAYOUT_ACTIVITYSETONEPIECE: {
          if ("layout/activity_set_one_piece_0".equals(tag)) {
            return new ActivitySetOnePieceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_one_piece is invalid. Received: " + tag);
        }
        // activity_set_pay_pwd, local id 72: the expected tag is layout/activity_set_pay_pwd_0.
        case  LAYOUT_ACTIVITYSETPAYPWD: {
          if ("layout/activity_set_pay_pwd_0".equals(tag)) {
            return new ActivitySetPayPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_pay_pwd is invalid. Received: " + tag);
        }
        // activity_setting, local id 73: distinct from every activity_set_ layout because the tag
        // comparison covers the whole string.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // activity_sort, local id 74: fragment_sort (164) has its own tag, so its view is rejected
        // here.
        case  LAYOUT_ACTIVITYSORT: {
          if ("layout/activity_sort_0".equals(tag)) {
            return new ActivitySortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sort is invalid. Received: " + tag);
        }
        // activity_store, local id 75: layout/activity_store_set_0 and the other longer
        // activity_store_ tags do not equal layout/activity_store_0, so they throw here.
        case  LAYOUT_ACTIVITYSTORE: {
          if ("layout/activity_store_0".equals(tag)) {
            return new ActivityStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
        }
        // activity_store_auth, local id 76: a match yields ActivityStoreAuthBindingImpl.
        case  LAYOUT_ACTIVITYSTOREAUTH: {
          if ("layout/activity_store_auth_0".equals(tag)) {
            return new ActivityStoreAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_auth is invalid. Received: " + tag);
        }
        // activity_store_impression, local id 77: only layout/activity_store_impression_0 is
        // accepted.
        case  LAYOUT_ACTIVITYSTOREIMPRESSION: {
          if ("layout/activity_store_impression_0".equals(tag)) {
            return new ActivityStoreImpressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_impression is invalid. Received: " + tag);
        }
        // activity_store_set, local id 78: the tags of activity_store_set_earnest (79) and
        // activity_store_set_furnish (80) fail here because equality is exact.
        case  LAYOUT_ACTIVITYSTORESET: {
          if ("layout/activity_store_set_0".equals(tag)) {
            return new ActivityStoreSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_set is invalid. Received: " + tag);
        }
        // activity_store_set_earnest, local id 79: a match constructs
        // ActivityStoreSetEarnestBindingImpl.
        case  LAYOUT_ACTIVITYSTORESETEARNEST: {
          if ("layout/activity_store_set_earnest_0".equals(tag)) {
            return new ActivityStoreSetEarnestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_set_earnest is invalid. Received: " + tag);
        }
        // activity_store_set_furnish, local id 80: the expected tag is
        // layout/activity_store_set_furnish_0.
        case  LAYOUT_ACTIVITYSTORESETFURNISH: {
          if ("layout/activity_store_set_furnish_0".equals(tag)) {
            return new ActivityStoreSetFurnishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_set_furnish is invalid. Received: " + tag);
        }
        // activity_trim_video, local id 81: a separate layout from activity_video_trimmer (84),
        // with a separate tag.
        case  LAYOUT_ACTIVITYTRIMVIDEO: {
          if ("layout/activity_trim_video_0".equals(tag)) {
            return new ActivityTrimVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trim_video is invalid. Received: " + tag);
        }
        // activity_upload_image, local id 82: layout/activity_upload_image_0 builds
        // ActivityUploadImageBindingImpl.
        case  LAYOUT_ACTIVITYUPLOADIMAGE: {
          if ("layout/activity_upload_image_0".equals(tag)) {
            return new ActivityUploadImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_image is invalid. Received: " + tag);
        }
        // activity_user_info, local id 83: only the exact tag passes; a mismatch names
        // activity_user_info.
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // activity_video_trimmer, local id 84: a view tagged layout/activity_trim_video_0 fails
        // here.
        case  LAYOUT_ACTIVITYVIDEOTRIMMER: {
          if ("layout/activity_video_trimmer_0".equals(tag)) {
            return new ActivityVideoTrimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_trimmer is invalid. Received: " + tag);
        }
        // activity_wallet, local id 85: a match yields ActivityWalletBindingImpl; activity_balance
        // (8) has its own case.
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        // activity_web_view, local id 86: the last activity case; the next local id, 87, starts
        // the fragment layouts.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // fragment_auction_capture, local id 87: layout/fragment_auction_capture_0 builds
        // FragmentAuctionCaptureBindingImpl.
        case  LAYOUT_FRAGMENTAUCTIONCAPTURE: {
          if ("layout/fragment_auction_capture_0".equals(tag)) {
            return new FragmentAuctionCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auction_capture is invalid. Received: " + tag);
        }
        // fragment_auction_draft, local id 88: fragment_draft (102), fragment_op_draft (141) and
        // fragment_product_draft (149) each carry their own tag.
        case  LAYOUT_FRAGMENTAUCTIONDRAFT: {
          if ("layout/fragment_auction_draft_0".equals(tag)) {
            return new FragmentAuctionDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auction_draft is invalid. Received: " + tag);
        }
        // fragment_auction_fail, local id 89: only layout/fragment_auction_fail_0 matches.
        case  LAYOUT_FRAGMENTAUCTIONFAIL: {
          if ("layout/fragment_auction_fail_0".equals(tag)) {
            return new FragmentAuctionFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auction_fail is invalid. Received: " + tag);
        }
        // fragment_auction_latest, local id 90: a match constructs
        // FragmentAuctionLatestBindingImpl.
        case  LAYOUT_FRAGMENTAUCTIONLATEST: {
          if ("layout/fragment_auction_latest_0".equals(tag)) {
            return new FragmentAuctionLatestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auction_latest is invalid. Received: " + tag);
        }
        // fragment_auction_piece, local id 91: the expected tag is
        // layout/fragment_auction_piece_0.
        case  LAYOUT_FRAGMENTAUCTIONPIECE: {
          if ("layout/fragment_auction_piece_0".equals(tag)) {
            return new FragmentAuctionPieceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auction_piece is invalid. Received: " + tag);
        }
        // fragment_auction_soon_end, local id 92: a match yields
        // FragmentAuctionSoonEndBindingImpl; others throw.
        case  LAYOUT_FRAGMENTAUCTIONSOONEND: {
          if ("layout/fragment_auction_soon_end_0".equals(tag)) {
            return new FragmentAuctionSoonEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auction_soon_end is invalid. Received: " + tag);
        }
        // fragment_auction_unsold, local id 93: the tag layout/fragment_auction_unsold_0 is
        // required.
        case  LAYOUT_FRAGMENTAUCTIONUNSOLD: {
          if ("layout/fragment_auction_unsold_0".equals(tag)) {
            return new FragmentAuctionUnsoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auction_unsold is invalid. Received: " + tag);
        }
        // fragment_auctioning, local id 94: reached through the out-of-order constant. Its tag
        // layout/fragment_auctioning_0 has no underscore after auction, so it never equals a
        // fragment_auction_ tag.
        case  LAYOUT_FRAGMENTAUCTIONING: {
          if ("layout/fragment_auctioning_0".equals(tag)) {
            return new FragmentAuctioningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auctioning is invalid. Received: " + tag);
        }
        // fragment_blind_box_list, local id 95: layout/fragment_blind_box_list_0 builds
        // FragmentBlindBoxListBindingImpl.
        case  LAYOUT_FRAGMENTBLINDBOXLIST: {
          if ("layout/fragment_blind_box_list_0".equals(tag)) {
            return new FragmentBlindBoxListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blind_box_list is invalid. Received: " + tag);
        }
        // fragment_business, local id 96: only that exact tag is accepted.
        case  LAYOUT_FRAGMENTBUSINESS: {
          if ("layout/fragment_business_0".equals(tag)) {
            return new FragmentBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business is invalid. Received: " + tag);
        }
        // fragment_center_create_auc, local id 97: a match constructs
        // FragmentCenterCreateAucBindingImpl.
        case  LAYOUT_FRAGMENTCENTERCREATEAUC: {
          if ("layout/fragment_center_create_auc_0".equals(tag)) {
            return new FragmentCenterCreateAucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_center_create_auc is invalid. Received: " + tag);
        }
        // fragment_center_create_op, local id 98: the op sibling of 97, and the auc tag throws
        // here.
        case  LAYOUT_FRAGMENTCENTERCREATEOP: {
          if ("layout/fragment_center_create_op_0".equals(tag)) {
            return new FragmentCenterCreateOpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_center_create_op is invalid. Received: " + tag);
        }
        // fragment_chat, local id 99: a view from activity_chat (12) carries
        // layout/activity_chat_0 and fails here.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        // fragment_circ_give_away, local id 100: layout/fragment_circ_give_away_0 yields
        // FragmentCircGiveAwayBindingImpl.
        case  LAYOUT_FRAGMENTCIRCGIVEAWAY: {
          if ("layout/fragment_circ_give_away_0".equals(tag)) {
            return new FragmentCircGiveAwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circ_give_away is invalid. Received: " + tag);
        }
        // fragment_circ_trade, local id 101: only layout/fragment_circ_trade_0 is accepted.
        case  LAYOUT_FRAGMENTCIRCTRADE: {
          if ("layout/fragment_circ_trade_0".equals(tag)) {
            return new FragmentCircTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circ_trade is invalid. Received: " + tag);
        }
        // fragment_draft, local id 102: the prefixed draft layouts elsewhere do not match this
        // shorter tag.
        case  LAYOUT_FRAGMENTDRAFT: {
          if ("layout/fragment_draft_0".equals(tag)) {
            return new FragmentDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draft is invalid. Received: " + tag);
        }
        // fragment_home, local id 103: layout/fragment_home_revise_0 is a different string and
        // throws here.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // fragment_home_revise, local id 104: a match builds FragmentHomeReviseBindingImpl.
        case  LAYOUT_FRAGMENTHOMEREVISE: {
          if ("layout/fragment_home_revise_0".equals(tag)) {
            return new FragmentHomeReviseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_revise is invalid. Received: " + tag);
        }
        // fragment_im, local id 105: the fragment_im_buyer and fragment_im_merchant tags are
        // longer and fail the exact comparison here.
        case  LAYOUT_FRAGMENTIM: {
          if ("layout/fragment_im_0".equals(tag)) {
            return new FragmentImBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_im is invalid. Received: " + tag);
        }
        // fragment_im_buyer, local id 106: only layout/fragment_im_buyer_0 matches.
        case  LAYOUT_FRAGMENTIMBUYER: {
          if ("layout/fragment_im_buyer_0".equals(tag)) {
            return new FragmentImBuyerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_im_buyer is invalid. Received: " + tag);
        }
        // fragment_im_merchant, local id 107: a match yields FragmentImMerchantBindingImpl.
        case  LAYOUT_FRAGMENTIMMERCHANT: {
          if ("layout/fragment_im_merchant_0".equals(tag)) {
            return new FragmentImMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_im_merchant is invalid. Received: " + tag);
        }
        // fragment_live_center_auc, local id 108: the expected tag is
        // layout/fragment_live_center_auc_0.
        case  LAYOUT_FRAGMENTLIVECENTERAUC: {
          if ("layout/fragment_live_center_auc_0".equals(tag)) {
            return new FragmentLiveCenterAucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_center_auc is invalid. Received: " + tag);
        }
        // fragment_live_center_op, local id 109: a match constructs
        // FragmentLiveCenterOpBindingImpl.
        case  LAYOUT_FRAGMENTLIVECENTEROP: {
          if ("layout/fragment_live_center_op_0".equals(tag)) {
            return new FragmentLiveCenterOpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_center_op is invalid. Received: " + tag);
        }
        // fragment_live_create_auction, local id 110: only that exact tag passes.
        case  LAYOUT_FRAGMENTLIVECREATEAUCTION: {
          if ("layout/fragment_live_create_auction_0".equals(tag)) {
            return new FragmentLiveCreateAuctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_create_auction is invalid. Received: " + tag);
        }
        // fragment_live_create_op, local id 111: layout/fragment_live_create_op_0 builds
        // FragmentLiveCreateOpBindingImpl.
        case  LAYOUT_FRAGMENTLIVECREATEOP: {
          if ("layout/fragment_live_create_op_0".equals(tag)) {
            return new FragmentLiveCreateOpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_create_op is invalid. Received: " + tag);
        }
        // fragment_live_manage_auction, local id 112: the first of three fragment_live_manage_
        // layouts, at 112 to 114.
        case  LAYOUT_FRAGMENTLIVEMANAGEAUCTION: {
          if ("layout/fragment_live_manage_auction_0".equals(tag)) {
            return new FragmentLiveManageAuctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_manage_auction is invalid. Received: " + tag);
        }
        // fragment_live_manage_down, local id 113: a match yields
        // FragmentLiveManageDownBindingImpl.
        case  LAYOUT_FRAGMENTLIVEMANAGEDOWN: {
          if ("layout/fragment_live_manage_down_0".equals(tag)) {
            return new FragmentLiveManageDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_manage_down is invalid. Received: " + tag);
        }
        // fragment_live_manage_op, local id 114: only layout/fragment_live_manage_op_0 is
        // accepted.
        case  LAYOUT_FRAGMENTLIVEMANAGEOP: {
          if ("layout/fragment_live_manage_op_0".equals(tag)) {
            return new FragmentLiveManageOpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_manage_op is invalid. Received: " + tag);
        }
        // fragment_live_push, local id 115: activity_live_push (24) has a different tag and is
        // rejected here.
        case  LAYOUT_FRAGMENTLIVEPUSH: {
          if ("layout/fragment_live_push_0".equals(tag)) {
            return new FragmentLivePushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_push is invalid. Received: " + tag);
        }
        // fragment_master_introduce, local id 116: a match constructs
        // FragmentMasterIntroduceBindingImpl.
        case  LAYOUT_FRAGMENTMASTERINTRODUCE: {
          if ("layout/fragment_master_introduce_0".equals(tag)) {
            return new FragmentMasterIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_master_introduce is invalid. Received: " + tag);
        }
        // fragment_master_works, local id 117: the expected tag is layout/fragment_master_works_0.
        case  LAYOUT_FRAGMENTMASTERWORKS: {
          if ("layout/fragment_master_works_0".equals(tag)) {
            return new FragmentMasterWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_master_works is invalid. Received: " + tag);
        }
        // fragment_message, local id 118: layout/fragment_message_0 yields
        // FragmentMessageBindingImpl; other tags throw.
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        // fragment_mine, local id 119: layout/fragment_mine_revise_0 is a different string and
        // throws here.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // fragment_mine_revise, local id 120: a match builds FragmentMineReviseBindingImpl.
        case  LAYOUT_FRAGMENTMINEREVISE: {
          if ("layout/fragment_mine_revise_0".equals(tag)) {
            return new FragmentMineReviseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_revise is invalid. Received: " + tag);
        }
        // fragment_nft_home, local id 121: the first of the fragment_nft_ cases, which run to 137.
        case  LAYOUT_FRAGMENTNFTHOME: {
          if ("layout/fragment_nft_home_0".equals(tag)) {
            return new FragmentNftHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_home is invalid. Received: " + tag);
        }
        // fragment_nft_market, local id 122: only layout/fragment_nft_market_0 is accepted.
        case  LAYOUT_FRAGMENTNFTMARKET: {
          if ("layout/fragment_nft_market_0".equals(tag)) {
            return new FragmentNftMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_market is invalid. Received: " + tag);
        }
        // fragment_nft_mine, local id 123: layout/fragment_nft_mine_tab_0 is longer and does not
        // match here.
        case  LAYOUT_FRAGMENTNFTMINE: {
          if ("layout/fragment_nft_mine_0".equals(tag)) {
            return new FragmentNftMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_mine is invalid. Received: " + tag);
        }
        // fragment_nft_mine_tab, local id 124: a match constructs FragmentNftMineTabBindingImpl.
        case  LAYOUT_FRAGMENTNFTMINETAB: {
          if ("layout/fragment_nft_mine_tab_0".equals(tag)) {
            return new FragmentNftMineTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_mine_tab is invalid. Received: " + tag);
        }
        // fragment_nft_my_blind_box, local id 125: the expected tag is
        // layout/fragment_nft_my_blind_box_0.
        case  LAYOUT_FRAGMENTNFTMYBLINDBOX: {
          if ("layout/fragment_nft_my_blind_box_0".equals(tag)) {
            return new FragmentNftMyBlindBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_my_blind_box is invalid. Received: " + tag);
        }
        // fragment_nft_my_collect, local id 126: a match yields FragmentNftMyCollectBindingImpl.
        case  LAYOUT_FRAGMENTNFTMYCOLLECT: {
          if ("layout/fragment_nft_my_collect_0".equals(tag)) {
            return new FragmentNftMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_my_collect is invalid. Received: " + tag);
        }
        // fragment_nft_my_resale_blind_box, local id 127: only that exact tag passes.
        case  LAYOUT_FRAGMENTNFTMYRESALEBLINDBOX: {
          if ("layout/fragment_nft_my_resale_blind_box_0".equals(tag)) {
            return new FragmentNftMyResaleBlindBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_my_resale_blind_box is invalid. Received: " + tag);
        }
        // fragment_nft_my_resale_collect, local id 128: layout/fragment_nft_my_resale_collect_0
        // builds FragmentNftMyResaleCollectBindingImpl.
        case  LAYOUT_FRAGMENTNFTMYRESALECOLLECT: {
          if ("layout/fragment_nft_my_resale_collect_0".equals(tag)) {
            return new FragmentNftMyResaleCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_my_resale_collect is invalid. Received: " + tag);
        }
        // fragment_nft_open_box_record, local id 129: activity_nft_open_box_record (49) carries
        // its own tag and throws here.
        case  LAYOUT_FRAGMENTNFTOPENBOXRECORD: {
          if ("layout/fragment_nft_open_box_record_0".equals(tag)) {
            return new FragmentNftOpenBoxRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_open_box_record is invalid. Received: " + tag);
        }
        // fragment_nft_order_all, local id 130: the first of four order tabs, at 130 to 133.
        case  LAYOUT_FRAGMENTNFTORDERALL: {
          if ("layout/fragment_nft_order_all_0".equals(tag)) {
            return new FragmentNftOrderAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_order_all is invalid. Received: " + tag);
        }
        // fragment_nft_order_closed, local id 131: a match constructs
        // FragmentNftOrderClosedBindingImpl.
        case  LAYOUT_FRAGMENTNFTORDERCLOSED: {
          if ("layout/fragment_nft_order_closed_0".equals(tag)) {
            return new FragmentNftOrderClosedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_order_closed is invalid. Received: " + tag);
        }
        // fragment_nft_order_pend, local id 132: only layout/fragment_nft_order_pend_0 is
        // accepted.
        case  LAYOUT_FRAGMENTNFTORDERPEND: {
          if ("layout/fragment_nft_order_pend_0".equals(tag)) {
            return new FragmentNftOrderPendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_order_pend is invalid. Received: " + tag);
        }
        // fragment_nft_order_success, local id 133: a match yields
        // FragmentNftOrderSuccessBindingImpl.
        case  LAYOUT_FRAGMENTNFTORDERSUCCESS: {
          if ("layout/fragment_nft_order_success_0".equals(tag)) {
            return new FragmentNftOrderSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_order_success is invalid. Received: " + tag);
        }
        // fragment_nft_resale_all, local id 134: the first of four resale tabs, at 134 to 137.
        case  LAYOUT_FRAGMENTNFTRESALEALL: {
          if ("layout/fragment_nft_resale_all_0".equals(tag)) {
            return new FragmentNftResaleAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_resale_all is invalid. Received: " + tag);
        }
        // fragment_nft_resale_close, local id 135: the expected tag is
        // layout/fragment_nft_resale_close_0.
        case  LAYOUT_FRAGMENTNFTRESALECLOSE: {
          if ("layout/fragment_nft_resale_close_0".equals(tag)) {
            return new FragmentNftResaleCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_resale_close is invalid. Received: " + tag);
        }
        // fragment_nft_resale_pend, local id 136: a match constructs
        // FragmentNftResalePendBindingImpl.
        case  LAYOUT_FRAGMENTNFTRESALEPEND: {
          if ("layout/fragment_nft_resale_pend_0".equals(tag)) {
            return new FragmentNftResalePendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_resale_pend is invalid. Received: " + tag);
        }
        // fragment_nft_resale_sold, local id 137: only that exact tag passes.
        case  LAYOUT_FRAGMENTNFTRESALESOLD: {
          if ("layout/fragment_nft_resale_sold_0".equals(tag)) {
            return new FragmentNftResaleSoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_resale_sold is invalid. Received: " + tag);
        }
        // fragment_one_piece_complex, local id 138: layout/fragment_one_piece_complex_0 builds
        // FragmentOnePieceComplexBindingImpl.
        case  LAYOUT_FRAGMENTONEPIECECOMPLEX: {
          if ("layout/fragment_one_piece_complex_0".equals(tag)) {
            return new FragmentOnePieceComplexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one_piece_complex is invalid. Received: " + tag);
        }
        // fragment_one_piece_sales, local id 139: a match yields FragmentOnePieceSalesBindingImpl.
        case  LAYOUT_FRAGMENTONEPIECESALES: {
          if ("layout/fragment_one_piece_sales_0".equals(tag)) {
            return new FragmentOnePieceSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one_piece_sales is invalid. Received: " + tag);
        }
        // fragment_one_piece_value, local id 140: the expected tag is
        // layout/fragment_one_piece_value_0.
        case  LAYOUT_FRAGMENTONEPIECEVALUE: {
          if ("layout/fragment_one_piece_value_0".equals(tag)) {
            return new FragmentOnePieceValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one_piece_value is invalid. Received: " + tag);
        }
        // fragment_op_draft, local id 141: a match constructs FragmentOpDraftBindingImpl.
        case  LAYOUT_FRAGMENTOPDRAFT: {
          if ("layout/fragment_op_draft_0".equals(tag)) {
            return new FragmentOpDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_op_draft is invalid. Received: " + tag);
        }
        // fragment_op_put_down, local id 142: only layout/fragment_op_put_down_0 is accepted.
        case  LAYOUT_FRAGMENTOPPUTDOWN: {
          if ("layout/fragment_op_put_down_0".equals(tag)) {
            return new FragmentOpPutDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_op_put_down is invalid. Received: " + tag);
        }
        // fragment_op_put_on, local id 143: the put_down tag of 142 fails here.
        case  LAYOUT_FRAGMENTOPPUTON: {
          if ("layout/fragment_op_put_on_0".equals(tag)) {
            return new FragmentOpPutOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_op_put_on is invalid. Received: " + tag);
        }
        // fragment_order_all, local id 144: fragment_nft_order_all (130) has a different tag and
        // is rejected here.
        case  LAYOUT_FRAGMENTORDERALL: {
          if ("layout/fragment_order_all_0".equals(tag)) {
            return new FragmentOrderAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_all is invalid. Received: " + tag);
        }
        // fragment_order_deliver, local id 145: a match yields FragmentOrderDeliverBindingImpl.
        case  LAYOUT_FRAGMENTORDERDELIVER: {
          if ("layout/fragment_order_deliver_0".equals(tag)) {
            return new FragmentOrderDeliverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_deliver is invalid. Received: " + tag);
        }
        // fragment_order_evaluate, local id 146: the expected tag is
        // layout/fragment_order_evaluate_0.
        case  LAYOUT_FRAGMENTORDEREVALUATE: {
          if ("layout/fragment_order_evaluate_0".equals(tag)) {
            return new FragmentOrderEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_evaluate is invalid. Received: " + tag);
        }
        // fragment_order_payment, local id 147: a match constructs
        // FragmentOrderPaymentBindingImpl.
        case  LAYOUT_FRAGMENTORDERPAYMENT: {
          if ("layout/fragment_order_payment_0".equals(tag)) {
            return new FragmentOrderPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_payment is invalid. Received: " + tag);
        }
        // fragment_order_receive, local id 148: only that exact tag passes.
        case  LAYOUT_FRAGMENTORDERRECEIVE: {
          if ("layout/fragment_order_receive_0".equals(tag)) {
            return new FragmentOrderReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_receive is invalid. Received: " + tag);
        }
        // fragment_product_draft, local id 149: layout/fragment_product_draft_0 builds
        // FragmentProductDraftBindingImpl.
        case  LAYOUT_FRAGMENTPRODUCTDRAFT: {
          if ("layout/fragment_product_draft_0".equals(tag)) {
            return new FragmentProductDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_draft is invalid. Received: " + tag);
        }
        // fragment_publish, local id 150: a match yields FragmentPublishBindingImpl.
        case  LAYOUT_FRAGMENTPUBLISH: {
          if ("layout/fragment_publish_0".equals(tag)) {
            return new FragmentPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish is invalid. Received: " + tag);
        }
        // fragment_record_auction_all, local id 151: the expected tag is
        // layout/fragment_record_auction_all_0.
        case  LAYOUT_FRAGMENTRECORDAUCTIONALL: {
          if ("layout/fragment_record_auction_all_0".equals(tag)) {
            return new FragmentRecordAuctionAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_auction_all is invalid. Received: " + tag);
        }
        // fragment_record_auction_had, local id 152: a match constructs
        // FragmentRecordAuctionHadBindingImpl.
        case  LAYOUT_FRAGMENTRECORDAUCTIONHAD: {
          if ("layout/fragment_record_auction_had_0".equals(tag)) {
            return new FragmentRecordAuctionHadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_auction_had is invalid. Received: " + tag);
        }
        // fragment_record_auctioning, local id 153: no underscore after auction, so the tags at
        // 151 and 152 never match here.
        case  LAYOUT_FRAGMENTRECORDAUCTIONING: {
          if ("layout/fragment_record_auctioning_0".equals(tag)) {
            return new FragmentRecordAuctioningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_auctioning is invalid. Received: " + tag);
        }
        // fragment_search_auction, local id 154: the first of the fragment_search_ cases, which
        // run to 162.
        case  LAYOUT_FRAGMENTSEARCHAUCTION: {
          if ("layout/fragment_search_auction_0".equals(tag)) {
            return new FragmentSearchAuctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_auction is invalid. Received: " + tag);
        }
        // fragment_search_complex, local id 155: fragment_search_op_complex (159) has a longer tag
        // and fails here.
        case  LAYOUT_FRAGMENTSEARCHCOMPLEX: {
          if ("layout/fragment_search_complex_0".equals(tag)) {
            return new FragmentSearchComplexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_complex is invalid. Received: " + tag);
        }
        // fragment_search_end, local id 156: a match yields FragmentSearchEndBindingImpl.
        case  LAYOUT_FRAGMENTSEARCHEND: {
          if ("layout/fragment_search_end_0".equals(tag)) {
            return new FragmentSearchEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_end is invalid. Received: " + tag);
        }
        // fragment_search_latest, local id 157: the expected tag is
        // layout/fragment_search_latest_0.
        case  LAYOUT_FRAGMENTSEARCHLATEST: {
          if ("layout/fragment_search_latest_0".equals(tag)) {
            return new FragmentSearchLatestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_latest is invalid. Received: " + tag);
        }
        // fragment_search_one_price, local id 158: a match constructs
        // FragmentSearchOnePriceBindingImpl.
        case  LAYOUT_FRAGMENTSEARCHONEPRICE: {
          if ("layout/fragment_search_one_price_0".equals(tag)) {
            return new FragmentSearchOnePriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_one_price is invalid. Received: " + tag);
        }
        // fragment_search_op_complex, local id 159: only layout/fragment_search_op_complex_0 is
        // accepted.
        case  LAYOUT_FRAGMENTSEARCHOPCOMPLEX: {
          if ("layout/fragment_search_op_complex_0".equals(tag)) {
            return new FragmentSearchOpComplexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_op_complex is invalid. Received: " + tag);
        }
        // fragment_search_op_latest, local id 160: a match yields
        // FragmentSearchOpLatestBindingImpl.
        case  LAYOUT_FRAGMENTSEARCHOPLATEST: {
          if ("layout/fragment_search_op_latest_0".equals(tag)) {
            return new FragmentSearchOpLatestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_op_latest is invalid. Received: " + tag);
        }
        // fragment_search_op_piece, local id 161: only that exact tag passes.
        case  LAYOUT_FRAGMENTSEARCHOPPIECE: {
          if ("layout/fragment_search_op_piece_0".equals(tag)) {
            return new FragmentSearchOpPieceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_op_piece is invalid. Received: " + tag);
        }
        // fragment_search_zero, local id 162: layout/fragment_search_zero_0 builds
        // FragmentSearchZeroBindingImpl.
        case  LAYOUT_FRAGMENTSEARCHZERO: {
          if ("layout/fragment_search_zero_0".equals(tag)) {
            return new FragmentSearchZeroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_zero is invalid. Received: " + tag);
        }
        // fragment_service, local id 163: a match yields FragmentServiceBindingImpl.
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        // fragment_sort, local id 164: the sort_detail and sort_pager tags are longer and throw
        // here.
        case  LAYOUT_FRAGMENTSORT: {
          if ("layout/fragment_sort_0".equals(tag)) {
            return new FragmentSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
        }
        // fragment_sort_detail, local id 165: a match constructs FragmentSortDetailBindingImpl.
        case  LAYOUT_FRAGMENTSORTDETAIL: {
          if ("layout/fragment_sort_detail_0".equals(tag)) {
            return new FragmentSortDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sort_detail is invalid. Received: " + tag);
        }
        // fragment_sort_pager, local id 166: only layout/fragment_sort_pager_0 is accepted.
        case  LAYOUT_FRAGMENTSORTPAGER: {
          if ("layout/fragment_sort_pager_0".equals(tag)) {
            return new FragmentSortPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sort_pager is invalid. Received: " + tag);
        }
        // fragment_store_auction, local id 167: the first of five fragment_store_ cases, at 167 to
        // 171.
        case  LAYOUT_FRAGMENTSTOREAUCTION: {
          if ("layout/fragment_store_auction_0".equals(tag)) {
            return new FragmentStoreAuctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_auction is invalid. Received: " + tag);
        }
        // fragment_store_eva, local id 168: the expected tag is layout/fragment_store_eva_0, and
        // the name is used as it stands in every table.
        case  LAYOUT_FRAGMENTSTOREEVA: {
          if ("layout/fragment_store_eva_0".equals(tag)) {
            return new FragmentStoreEvaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_eva is invalid. Received: " + tag);
        }
        // fragment_store_introduction, local id 169: a match constructs
        // FragmentStoreIntroductionBindingImpl.
        case  LAYOUT_FRAGMENTSTOREINTRODUCTION: {
          if ("layout/fragment_store_introduction_0".equals(tag)) {
            return new FragmentStoreIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_introduction is invalid. Received: " + tag);
        }
        // fragment_store_one_piece, local id 170: only that exact tag passes.
        case  LAYOUT_FRAGMENTSTOREONEPIECE: {
          if ("layout/fragment_store_one_piece_0".equals(tag)) {
            return new FragmentStoreOnePieceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_one_piece is invalid. Received: " + tag);
        }
        // fragment_store_recommend, local id 171: a match yields
        // FragmentStoreRecommendBindingImpl.
        case  LAYOUT_FRAGMENTSTORERECOMMEND: {
          if ("layout/fragment_store_recommend_0".equals(tag)) {
            return new FragmentStoreRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_recommend is invalid. Received: " + tag);
        }
        // fragment_time, local id 172: the last fragment case; 173 to 175 cover layouts that are
        // neither activity_ nor fragment_.
        case  LAYOUT_FRAGMENTTIME: {
          if ("layout/fragment_time_0".equals(tag)) {
            return new FragmentTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time is invalid. Received: " + tag);
        }
        // layout_item_home, local id 173: layout/layout_item_home_live_0 is longer and fails here.
        case  LAYOUT_LAYOUTITEMHOME: {
          if ("layout/layout_item_home_0".equals(tag)) {
            return new LayoutItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_home is invalid. Received: " + tag);
        }
        // layout_item_home_live, local id 174: a match constructs LayoutItemHomeLiveBindingImpl.
        case  LAYOUT_LAYOUTITEMHOMELIVE: {
          if ("layout/layout_item_home_live_0".equals(tag)) {
            return new LayoutItemHomeLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_home_live is invalid. Received: " + tag);
        }
        // top_bar, local id 175: the highest local id. A view tagged layout/top_bar_0 passed with
        // R.layout.top_bar returns a new TopBarBindingImpl.
        case  LAYOUT_TOPBAR: {
          if ("layout/top_bar_0".equals(tag)) {
            return new TopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids outside this module (local id 0) and for any local id with no case.
    // Returning null rather than throwing lets a caller fall back to other mappers, such as those
    // from collectDependencies.
    return null;
  }

  /**
   * Variant that takes several root views. A null or empty array gives null. For a known layout it
   * only checks that the first view has a tag, throwing RuntimeException if not, and no switch
   * follows. Every call that does not throw therefore returns null; for example, views = {v} with
   * R.layout.activity_main and v tagged gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, which would otherwise fail with NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown lookup as the single-view overload. Layouts of other modules skip
    // the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id. A null tag or a tag missing from the table
   * gives 0. For example, layout/top_bar_0 gives R.layout.top_bar, while layout/top_bar_1, which
   * is not a key, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never causes InnerLayoutIdLookup to be loaded.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, so the 175-entry map is
    // built on the first call with a non-null tag rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
    // explicitly before the auto-unboxing return.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup: 0 gives "_all", 1 gives
   * "viewModel", and any other id gives null, because SparseArray.get returns null for a missing
   * key. No fallback name is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding five fresh mapper instances: the base adapters mapper
   * of the data binding library, the mapper of the com.garsarix.base package, and three from
   * bindingcollectionadapter2 (core, RecyclerView and ViewPager2). Layout ids those modules own
   * are absent from INTERNAL_LAYOUT_ID_LOOKUP, so this class returns null for them and their own
   * mappers have to resolve them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 5 matches the five adds below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garsarix.base.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static initializer runs only when sKeys is first read, on the first
   * convertBrIdToString call. It maps the two binding variable ids this module uses to their
   * names.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps its integer keys sorted and returns null for absent ones, and
     * convertBrIdToString passes that null on to its caller.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids 0 and 1 are dense, so the two puts fill the capacity of 2 exactly.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, loaded on that method's first call
   * with a non-null tag. Its keys must match the tag literals tested in getDataBinder character
   * for character; otherwise getLayoutId would report a layout whose binding getDataBinder then
   * refuses with an invalid-tag exception.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 175 rounds up to 256 buckets with a resize threshold of 192 at the
     * default 0.75 load factor, so the 175 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(175);

    static {
      // Each value is the same R.layout constant used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so
      // the path closes. For example, layout/activity_about_0 gives R.layout.activity_about, which
      // gives local id 1, whose case accepts that same tag and builds ActivityAboutBindingImpl.
      sKeys.put("layout/activity_about_0", com.garsarix.R.layout.activity_about);
      sKeys.put("layout/activity_account_security_0", com.garsarix.R.layout.activity_account_security);
      sKeys.put("layout/activity_add_address_0", com.garsarix.R.layout.activity_add_address);
      sKeys.put("layout/activity_address_0", com.garsarix.R.layout.activity_address);
      sKeys.put("layout/activity_all_order_0", com.garsarix.R.layout.activity_all_order);
      sKeys.put("layout/activity_auth_bind_phone_0", com.garsarix.R.layout.activity_auth_bind_phone);
      sKeys.put("layout/activity_auth_real_name_0", com.garsarix.R.layout.activity_auth_real_name);
      sKeys.put("layout/activity_balance_0", com.garsarix.R.layout.activity_balance);
      sKeys.put("layout/activity_bind_input_code_0", com.garsarix.R.layout.activity_bind_input_code);
      sKeys.put("layout/activity_bind_input_phone_0", com.garsarix.R.layout.activity_bind_input_phone);
      sKeys.put("layout/activity_center_create_goods_0", com.garsarix.R.layout.activity_center_create_goods);
      sKeys.put("layout/activity_chat_0", com.garsarix.R.layout.activity_chat);
      sKeys.put("layout/activity_earnest_money_0", com.garsarix.R.layout.activity_earnest_money);
      sKeys.put("layout/activity_entry_0", com.garsarix.R.layout.activity_entry);
      sKeys.put("layout/activity_goods_details_auction_0", com.garsarix.R.layout.activity_goods_details_auction);
      sKeys.put("layout/activity_goods_details_buyer_0", com.garsarix.R.layout.activity_goods_details_buyer);
      sKeys.put("layout/activity_goods_details_op_0", com.garsarix.R.layout.activity_goods_details_op);
      sKeys.put("layout/activity_im_auction_info_0", com.garsarix.R.layout.activity_im_auction_info);
      sKeys.put("layout/activity_im_official_0", com.garsarix.R.layout.activity_im_official);
      sKeys.put("layout/activity_im_trade_buyer_0", com.garsarix.R.layout.activity_im_trade_buyer);
      sKeys.put("layout/activity_im_trade_merchant_0", com.garsarix.R.layout.activity_im_trade_merchant);
      sKeys.put("layout/activity_js_bridge_0", com.garsarix.R.layout.activity_js_bridge);
      sKeys.put("layout/activity_live_center_goods_0", com.garsarix.R.layout.activity_live_center_goods);
      sKeys.put("layout/activity_live_push_0", com.garsarix.R.layout.activity_live_push);
      sKeys.put("layout/activity_login_input_code_0", com.garsarix.R.layout.activity_login_input_code);
      sKeys.put("layout/activity_login_input_phone_0", com.garsarix.R.layout.activity_login_input_phone);
      sKeys.put("layout/activity_login_message_0", com.garsarix.R.layout.activity_login_message);
      sKeys.put("layout/activity_login_phone_0", com.garsarix.R.layout.activity_login_phone);
      sKeys.put("layout/activity_login_wx_0", com.garsarix.R.layout.activity_login_wx);
      // Round trip for the main screen: layout/activity_main_0 gives R.layout.activity_main, which
      // gives 30, whose case expects this very string.
      sKeys.put("layout/activity_main_0", com.garsarix.R.layout.activity_main);
      sKeys.put("layout/activity_manage_auction_0", com.garsarix.R.layout.activity_manage_auction);
      sKeys.put("layout/activity_manage_one_piece_0", com.garsarix.R.layout.activity_manage_one_piece);
      sKeys.put("layout/activity_master_gallery_0", com.garsarix.R.layout.activity_master_gallery);
      sKeys.put("layout/activity_master_store_0", com.garsarix.R.layout.activity_master_store);
      sKeys.put("layout/activity_master_view_pager_0", com.garsarix.R.layout.activity_master_view_pager);
      sKeys.put("layout/activity_master_works_detail_0", com.garsarix.R.layout.activity_master_works_detail);
      sKeys.put("layout/activity_nft_0", com.garsarix.R.layout.activity_nft);
      sKeys.put("layout/activity_nft_blind_box_detail_0", com.garsarix.R.layout.activity_nft_blind_box_detail);
      sKeys.put("layout/activity_nft_circulation_0", com.garsarix.R.layout.activity_nft_circulation);
      sKeys.put("layout/activity_nft_detail_0", com.garsarix.R.layout.activity_nft_detail);
      sKeys.put("layout/activity_nft_exchange_0", com.garsarix.R.layout.activity_nft_exchange);
      sKeys.put("layout/activity_nft_list_0", com.garsarix.R.layout.activity_nft_list);
      sKeys.put("layout/activity_nft_list_blind_box_0", com.garsarix.R.layout.activity_nft_list_blind_box);
      sKeys.put("layout/activity_nft_market_list_0", com.garsarix.R.layout.activity_nft_market_list);
      sKeys.put("layout/activity_nft_mine_box_0", com.garsarix.R.layout.activity_nft_mine_box);
      sKeys.put("layout/activity_nft_mine_sale_0", com.garsarix.R.layout.activity_nft_mine_sale);
      sKeys.put("layout/activity_nft_my_detail_0", com.garsarix.R.layout.activity_nft_my_detail);
      sKeys.put("layout/activity_nft_my_resale_0", com.garsarix.R.layout.activity_nft_my_resale);
      sKeys.put("layout/activity_nft_open_box_record_0", com.garsarix.R.layout.activity_nft_open_box_record);
      sKeys.put("layout/activity_nft_order_0", com.garsarix.R.layout.activity_nft_order);
      sKeys.put("layout/activity_nft_present_0", com.garsarix.R.layout.activity_nft_present);
      sKeys.put("layout/activity_nft_resale_list_0", com.garsarix.R.layout.activity_nft_resale_list);
      sKeys.put("layout/activity_nft_resale_order_0", com.garsarix.R.layout.activity_nft_resale_order);
      sKeys.put("layout/activity_order_details_0", com.garsarix.R.layout.activity_order_details);
      sKeys.put("layout/activity_order_settle_auction_0", com.garsarix.R.layout.activity_order_settle_auction);
      sKeys.put("layout/activity_order_settle_one_piece_0", com.garsarix.R.layout.activity_order_settle_one_piece);
      sKeys.put("layout/activity_pay_result_0", com.garsarix.R.layout.activity_pay_result);
      sKeys.put("layout/activity_protocol_0", com.garsarix.R.layout.activity_protocol);
      sKeys.put("layout/activity_recharge_0", com.garsarix.R.layout.activity_recharge);
      sKeys.put("layout/activity_record_auction_0", com.garsarix.R.layout.activity_record_auction);
      sKeys.put("layout/activity_report_0", com.garsarix.R.layout.activity_report);
      sKeys.put("layout/activity_report_type_0", com.garsarix.R.layout.activity_report_type);
      sKeys.put("layout/activity_search_0", com.garsarix.R.layout.activity_search);
      sKeys.put("layout/activity_search_result_0", com.garsarix.R.layout.activity_search_result);
      sKeys.put("layout/activity_self_employed_detail_0", com.garsarix.R.layout.activity_self_employed_detail);
      sKeys.put("layout/activity_self_employed_list_0", com.garsarix.R.layout.activity_self_employed_list);
      sKeys.put("layout/activity_set_auth_0", com.garsarix.R.layout.activity_set_auth);
      sKeys.put("layout/activity_set_aution_0", com.garsarix.R.layout.activity_set_aution);
      sKeys.put("layout/activity_set_nickname_0", com.garsarix.R.layout.activity_set_nickname);
      sKeys.put("layout/activity_set_notification_0", com.garsarix.R.layout.activity_set_notification);
      sKeys.put("layout/activity_set_one_piece_0", com.garsarix.R.layout.activity_set_one_piece);
      sKeys.put("layout/activity_set_pay_pwd_0", com.garsarix.R.layout.activity_set_pay_pwd);
      sKeys.put("layout/activity_setting_0", com.garsarix.R.layout.activity_setting);
      sKeys.put("layout/activity_sort_0", com.garsarix.R.layout.activity_sort);
      sKeys.put("layout/activity_store_0", com.garsarix.R.layout.activity_store);
      sKeys.put("layout/activity_store_auth_0", com.garsarix.R.layout.activity_store_auth);
      sKeys.put("layout/activity_store_impression_0", com.garsarix.R.layout.activity_store_impression);
      sKeys.put("layout/activity_store_set_0", com.garsarix.R.layout.activity_store_set);
      sKeys.put("layout/activity_store_set_earnest_0", com.garsarix.R.layout.activity_store_set_earnest);
      sKeys.put("layout/activity_store_set_furnish_0", com.garsarix.R.layout.activity_store_set_furnish);
      sKeys.put("layout/activity_trim_video_0", com.garsarix.R.layout.activity_trim_video);
      sKeys.put("layout/activity_upload_image_0", com.garsarix.R.layout.activity_upload_image);
      sKeys.put("layout/activity_user_info_0", com.garsarix.R.layout.activity_user_info);
      sKeys.put("layout/activity_video_trimmer_0", com.garsarix.R.layout.activity_video_trimmer);
      sKeys.put("layout/activity_wallet_0", com.garsarix.R.layout.activity_wallet);
      sKeys.put("layout/activity_web_view_0", com.garsarix.R.layout.activity_web_view);
      sKeys.put("layout/fragment_auction_capture_0", com.garsarix.R.layout.fragment_auction_capture);
      sKeys.put("layout/fragment_auction_draft_0", com.garsarix.R.layout.fragment_auction_draft);
      sKeys.put("layout/fragment_auction_fail_0", com.garsarix.R.layout.fragment_auction_fail);
      sKeys.put("layout/fragment_auction_latest_0", com.garsarix.R.layout.fragment_auction_latest);
      sKeys.put("layout/fragment_auction_piece_0", com.garsarix.R.layout.fragment_auction_piece);
      sKeys.put("layout/fragment_auction_soon_end_0", com.garsarix.R.layout.fragment_auction_soon_end);
      sKeys.put("layout/fragment_auction_unsold_0", com.garsarix.R.layout.fragment_auction_unsold);
      // layout/fragment_auctioning_0 resolves to R.layout.fragment_auctioning, whose local id 94
      // is declared out of numeric order above but is handled like any other.
      sKeys.put("layout/fragment_auctioning_0", com.garsarix.R.layout.fragment_auctioning);
      sKeys.put("layout/fragment_blind_box_list_0", com.garsarix.R.layout.fragment_blind_box_list);
      sKeys.put("layout/fragment_business_0", com.garsarix.R.layout.fragment_business);
      sKeys.put("layout/fragment_center_create_auc_0", com.garsarix.R.layout.fragment_center_create_auc);
      sKeys.put("layout/fragment_center_create_op_0", com.garsarix.R.layout.fragment_center_create_op);
      sKeys.put("layout/fragment_chat_0", com.garsarix.R.layout.fragment_chat);
      sKeys.put("layout/fragment_circ_give_away_0", com.garsarix.R.layout.fragment_circ_give_away);
      sKeys.put("layout/fragment_circ_trade_0", com.garsarix.R.layout.fragment_circ_trade);
      sKeys.put("layout/fragment_draft_0", com.garsarix.R.layout.fragment_draft);
      sKeys.put("layout/fragment_home_0", com.garsarix.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_revise_0", com.garsarix.R.layout.fragment_home_revise);
      sKeys.put("layout/fragment_im_0", com.garsarix.R.layout.fragment_im);
      sKeys.put("layout/fragment_im_buyer_0", com.garsarix.R.layout.fragment_im_buyer);
      sKeys.put("layout/fragment_im_merchant_0", com.garsarix.R.layout.fragment_im_merchant);
      sKeys.put("layout/fragment_live_center_auc_0", com.garsarix.R.layout.fragment_live_center_auc);
      sKeys.put("layout/fragment_live_center_op_0", com.garsarix.R.layout.fragment_live_center_op);
      sKeys.put("layout/fragment_live_create_auction_0", com.garsarix.R.layout.fragment_live_create_auction);
      sKeys.put("layout/fragment_live_create_op_0", com.garsarix.R.layout.fragment_live_create_op);
      sKeys.put("layout/fragment_live_manage_auction_0", com.garsarix.R.layout.fragment_live_manage_auction);
      sKeys.put("layout/fragment_live_manage_down_0", com.garsarix.R.layout.fragment_live_manage_down);
      sKeys.put("layout/fragment_live_manage_op_0", com.garsarix.R.layout.fragment_live_manage_op);
      sKeys.put("layout/fragment_live_push_0", com.garsarix.R.layout.fragment_live_push);
      sKeys.put("layout/fragment_master_introduce_0", com.garsarix.R.layout.fragment_master_introduce);
      sKeys.put("layout/fragment_master_works_0", com.garsarix.R.layout.fragment_master_works);
      sKeys.put("layout/fragment_message_0", com.garsarix.R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", com.garsarix.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_revise_0", com.garsarix.R.layout.fragment_mine_revise);
      sKeys.put("layout/fragment_nft_home_0", com.garsarix.R.layout.fragment_nft_home);
      sKeys.put("layout/fragment_nft_market_0", com.garsarix.R.layout.fragment_nft_market);
      sKeys.put("layout/fragment_nft_mine_0", com.garsarix.R.layout.fragment_nft_mine);
      sKeys.put("layout/fragment_nft_mine_tab_0", com.garsarix.R.layout.fragment_nft_mine_tab);
      sKeys.put("layout/fragment_nft_my_blind_box_0", com.garsarix.R.layout.fragment_nft_my_blind_box);
      sKeys.put("layout/fragment_nft_my_collect_0", com.garsarix.R.layout.fragment_nft_my_collect);
      sKeys.put("layout/fragment_nft_my_resale_blind_box_0", com.garsarix.R.layout.fragment_nft_my_resale_blind_box);
      sKeys.put("layout/fragment_nft_my_resale_collect_0", com.garsarix.R.layout.fragment_nft_my_resale_collect);
      sKeys.put("layout/fragment_nft_open_box_record_0", com.garsarix.R.layout.fragment_nft_open_box_record);
      sKeys.put("layout/fragment_nft_order_all_0", com.garsarix.R.layout.fragment_nft_order_all);
      sKeys.put("layout/fragment_nft_order_closed_0", com.garsarix.R.layout.fragment_nft_order_closed);
      sKeys.put("layout/fragment_nft_order_pend_0", com.garsarix.R.layout.fragment_nft_order_pend);
      sKeys.put("layout/fragment_nft_order_success_0", com.garsarix.R.layout.fragment_nft_order_success);
      sKeys.put("layout/fragment_nft_resale_all_0", com.garsarix.R.layout.fragment_nft_resale_all);
      sKeys.put("layout/fragment_nft_resale_close_0", com.garsarix.R.layout.fragment_nft_resale_close);
      sKeys.put("layout/fragment_nft_resale_pend_0", com.garsarix.R.layout.fragment_nft_resale_pend);
      sKeys.put("layout/fragment_nft_resale_sold_0", com.garsarix.R.layout.fragment_nft_resale_sold);
      sKeys.put("layout/fragment_one_piece_complex_0", com.garsarix.R.layout.fragment_one_piece_complex);
      sKeys.put("layout/fragment_one_piece_sales_0", com.garsarix.R.layout.fragment_one_piece_sales);
      sKeys.put("layout/fragment_one_piece_value_0", com.garsarix.R.layout.fragment_one_piece_value);
      sKeys.put("layout/fragment_op_draft_0", com.garsarix.R.layout.fragment_op_draft);
      sKeys.put("layout/fragment_op_put_down_0", com.garsarix.R.layout.fragment_op_put_down);
      sKeys.put("layout/fragment_op_put_on_0", com.garsarix.R.layout.fragment_op_put_on);
      sKeys.put("layout/fragment_order_all_0", com.garsarix.R.layout.fragment_order_all);
      sKeys.put("layout/fragment_order_deliver_0", com.garsarix.R.layout.fragment_order_deliver);
      sKeys.put("layout/fragment_order_evaluate_0", com.garsarix.R.layout.fragment_order_evaluate);
      sKeys.put("layout/fragment_order_payment_0", com.garsarix.R.layout.fragment_order_payment);
      sKeys.put("layout/fragment_order_receive_0", com.garsarix.R.layout.fragment_order_receive);
      sKeys.put("layout/fragment_product_draft_0", com.garsarix.R.layout.fragment_product_draft);
      sKeys.put("layout/fragment_publish_0", com.garsarix.R.layout.fragment_publish);
      sKeys.put("layout/fragment_record_auction_all_0", com.garsarix.R.layout.fragment_record_auction_all);
      sKeys.put("layout/fragment_record_auction_had_0", com.garsarix.R.layout.fragment_record_auction_had);
      sKeys.put("layout/fragment_record_auctioning_0", com.garsarix.R.layout.fragment_record_auctioning);
      sKeys.put("layout/fragment_search_auction_0", com.garsarix.R.layout.fragment_search_auction);
      sKeys.put("layout/fragment_search_complex_0", com.garsarix.R.layout.fragment_search_complex);
      sKeys.put("layout/fragment_search_end_0", com.garsarix.R.layout.fragment_search_end);
      sKeys.put("layout/fragment_search_latest_0", com.garsarix.R.layout.fragment_search_latest);
      sKeys.put("layout/fragment_search_one_price_0", com.garsarix.R.layout.fragment_search_one_price);
      sKeys.put("layout/fragment_search_op_complex_0", com.garsarix.R.layout.fragment_search_op_complex);
      sKeys.put("layout/fragment_search_op_latest_0", com.garsarix.R.layout.fragment_search_op_latest);
      sKeys.put("layout/fragment_search_op_piece_0", com.garsarix.R.layout.fragment_search_op_piece);
      sKeys.put("layout/fragment_search_zero_0", com.garsarix.R.layout.fragment_search_zero);
      sKeys.put("layout/fragment_service_0", com.garsarix.R.layout.fragment_service);
      sKeys.put("layout/fragment_sort_0", com.garsarix.R.layout.fragment_sort);
      sKeys.put("layout/fragment_sort_detail_0", com.garsarix.R.layout.fragment_sort_detail);
      sKeys.put("layout/fragment_sort_pager_0", com.garsarix.R.layout.fragment_sort_pager);
      sKeys.put("layout/fragment_store_auction_0", com.garsarix.R.layout.fragment_store_auction);
      sKeys.put("layout/fragment_store_eva_0", com.garsarix.R.layout.fragment_store_eva);
      sKeys.put("layout/fragment_store_introduction_0", com.garsarix.R.layout.fragment_store_introduction);
      sKeys.put("layout/fragment_store_one_piece_0", com.garsarix.R.layout.fragment_store_one_piece);
      sKeys.put("layout/fragment_store_recommend_0", com.garsarix.R.layout.fragment_store_recommend);
      sKeys.put("layout/fragment_time_0", com.garsarix.R.layout.fragment_time);
      sKeys.put("layout/layout_item_home_0", com.garsarix.R.layout.layout_item_home);
      sKeys.put("layout/layout_item_home_live_0", com.garsarix.R.layout.layout_item_home_live);
      // The last of the 175 keys. A HashMap put with a duplicate key would silently replace the
      // earlier entry, so each tag string here must stay unique.
      sKeys.put("layout/top_bar_0", com.garsarix.R.layout.top_bar);
    }
  }
}
