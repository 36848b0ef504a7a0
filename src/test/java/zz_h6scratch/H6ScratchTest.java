package zz_h6scratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.*;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.*;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.*;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.*;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.message.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class H6ScratchTest {
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static class Card extends MessageInfo {}
    static class CardHolder extends MessageCustomHolder { CardHolder(View v) { super(v); } }

    @Test
    public void views() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TUIKit.init(a, 0);
        TUIKitListenerManager.getInstance().addChatListener(new TUIChatControllerListener() {
            public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage m) {
                if (m.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM || m.getCustomElem().getDescription() == null) return null;
                Card c = new Card(); c.setMsgType(100002); MessageInfoUtil.setMessageInfoCommonAttributes(c, m); return c;
            }
            public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
                if (viewType != 100002) return null;
                return new CardHolder(new FrameLayout(TUIKit.getAppContext()));
            }
            public boolean bindCommonViewHolder(IBaseViewHolder h, IBaseInfo i, int p) {
                if (!(h instanceof ICustomMessageViewGroup) || !(i instanceof Card)) return false;
                TextView tv = new TextView(a); tv.setText("CARD"); ((ICustomMessageViewGroup) h).addMessageContentView(tv); return true;
            }
            public List<IBaseAction> onRegisterMoreActions() { return null; }
        });
        TUIKit.login("u-a", "s", null);
        idle();
        ChatLayout chat = new ChatLayout(a);
        a.setContentView(chat);
        chat.initDefault();
        InputMoreActionUnit u = new InputMoreActionUnit();
        final int[] clicks = {0};
        u.setTitleId(android.R.string.ok);
        u.setOnClickListener(u.new OnActionClickListener() { public void onClick() { clicks[0]++; } });
        chat.getInputLayout().addAction(u);
        chat.getMessageLayout().setAvatar(android.R.drawable.ic_menu_camera);
        chat.getMessageLayout().setAvatarRadius(50);
        chat.getMessageLayout().setAvatarSize(new int[]{48, 48});
        chat.sendMessage(MessageInfoUtil.buildCustomMessage("{}", "{}", null), false);
        ChatInfo ci = new ChatInfo(); ci.setType(1); ci.setId("u-b"); ci.setChatName("B");
        chat.setChatInfo(ci);
        idle();
        EditText et = chat.getInputLayout().getInputText();
        et.setText("hi there");
        // find send button
        Button send = findButton(chat.getInputLayout());
        send.performClick();
        idle();
        RecyclerView list = chat.getMessageLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        System.out.println("rows " + list.getChildCount());
        assertTrue(dump(list).contains("CARD"));
        assertTrue(dump(list).contains("hi there"));

        // B receives while chat open
        TUIKit.login("u-b", "s", null); idle();
        ConversationLayout conv = new ConversationLayout(a);
        conv.initDefault(); idle();
        RecyclerView cl = conv.getConversationList();
        cl.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cl.layout(0, 0, 1080, 1920);
        System.out.println("conv: " + dump(cl));
        assertTrue(dump(cl).contains("2"));
        V2TIMManager.getInstance().sendC2CTextMessage("reply", "u-a", null); idle();
        TUIKit.login("u-a", "s", null); idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        System.out.println("chat: " + dump(list));
        final long[] unread = {-1};
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() { public void onSuccess(Long l) { unread[0] = l; } public void onError(int c, String d) {} });
        idle();
        assertEquals(1, unread[0]);
        new PhotoView(a);
    }

    static Button findButton(View v) {
        if (v instanceof Button) return (Button) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { Button b = findButton(((ViewGroup) v).getChildAt(i)); if (b != null) return b; }
        return null;
    }
    static String dump(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(dump(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
