/*
 * Defines the string keys used for live-room values such as the room, anchor, group, title, cover
 * and CDN push or pull settings. It also holds the integer codes that tag each kind of live-room
 * message, and two mutable static fields that any class can read or set.
 */
package com.garsarix.live.base;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveConstants {

    public static final String USE_CDN_PLAY = "use_cdn_play";   //是否使用cdn拉流
    public static final String USE_CDN = "use_cdn";             //是否使用cdn推流
    public static final String CDN_URL = "cdn_url";             //推流地址
    public static final String ROOM_ID = "room_id";             //房间号
    public static final String ANCHOR_ID = "anchor_id";         //主播id
    public static final String ANCHOR_ID_LIST = "anchor_id_list";         //主播列表
    public static final String GROUP_ID = "group_id";           //群组id
    public static final String ROOM_TITLE = "room_title";       //房间标题
    public static final String COVER_PIC = "cover_pic";         //封面图
    public static final String ROOM_NAME = "room_name";         //房间名称
    public static final String PUSHER_NAME = "pusher_name";     //昵称
    public static final String PUSHER_AVATAR = "pusher_avatar"; //头像


    /**
     * Only -1 is defined as a return code here.
     */
    public static final int RETURN_FAIL = -1;   //失败

    /**
     * The message type codes 0 to 10 are all distinct, so one code picks exactly one message kind.
     */
    public static final int TEXT_TYPE = 0;  //普通消息

    public static final int NOTICE = 1;  //通知
    public static final int BID = 2;    //出价
    public static final int SHOT = 3;   //出清

    public static final int PAY_SUCCESS = 4;   //支付成功
    public static final int BUYING = 5;   //抢拍中
    public static final int CREATE_ORDER = 6;   //生成订单

    public static final int SHARE = 7;   //直播间分享
    public static final int FOLLOW = 8;   //直播间关注
    public static final int JOIN = 9;   //加入直播间

    public static final int CUSTOM_NOTICE = 10;   //自定义通知

    /**
     * This flag is static and mutable, so there is one value for the whole process, shared by
     * every reader and writer.
     */
    public static boolean isShowFloatWindow; //是否显示浮窗

    /**
     * The view is held in a static field, so it stays reachable from any class until the field is
     * reassigned.
     */
    public static TXCloudVideoView mVideoViewLayout;    // 腾讯直播引擎布局

}
