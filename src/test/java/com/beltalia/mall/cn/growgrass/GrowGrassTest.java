/*
 * Tests the Grow grass tab through the GrowScreens helpers. It covers class tabs that each page
 * their own posts, the post detail with like, collect and comment, and publishing with an album
 * photo or with text only. It also covers the login gate for logged-out users. Checks read back
 * from the backend's likes, posts and uploads lists as well as from the screens. The upload
 * handler is swapped with server().on and restored from handler(), to test a refused upload
 * followed by a retry.
 */
package com.beltalia.mall.cn.growgrass;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.growgrass.PostDetailActivity;
import com.beltalia.mall.cn.ui.activity.growgrass.PublishPostActivity;
import com.beltalia.mall.cn.ui.activity.home.CommentDetailActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.widget.ninegridview.NineGridView;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import mallserver.MallBackend;
import mallserver.Refusal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Grow grass jobs, each from its tab, then the rules they rest on. */
public class GrowGrassTest extends GrowScreens {

    @Test
    public void classTabsEachAPagedListOfPosts() throws Exception {
        HaiTaoMainActivity main = growTab();
        assertTrue(texts(main).containsAll(Arrays.asList("穿搭", "美妆", "美食")));
        RecyclerView list = posts(main);
        // The first scroll to the end loads the next page, and the second reaches the end text.
        scrollToEnd(list);
        backend.await(() -> shows(main, "职场西装攻略"));
        scrollToEnd(list);
        assertTrue(shows(main, "没有更多了"));
        // The list's parent is its SwipeRefreshLayout, and the wait ends when its spinner stops.
        pull((SwipeRefreshLayout) list.getParent());
        backend.await(() -> !((SwipeRefreshLayout) list.getParent()).isRefreshing());

        click(view(main, "美妆"));
        backend.await(() -> shows(main, "平价粉底液推荐"));
        // Switching class replaces the list, so a post from the first class is no longer shown.
        assertFalse(shows(main, "春季通勤穿搭"));
    }

    @Test
    public void postDetailWithLikeCollectAndComments() {
        backend.loginAs("1");
        HaiTaoMainActivity main = growTab();
        PostDetailActivity detail = open(main, view(main, "春季通勤穿搭"), PostDetailActivity.class);
        backend.await(() -> text(detail, R.id.commodityName).equals("春季通勤穿搭"));
        assertEquals("测试用户", text(detail, R.id.recommender));
        assertEquals("春季通勤穿搭的心得分享。", text(detail, R.id.content));
        // The counts are read before clicking, so the checks hold whatever the seed data holds.
        int likes = num(detail, R.id.goodText), collects = num(detail, R.id.collectText), comments = num(detail, R.id.commentText);

        click(detail.findViewById(R.id.goodLayout));
        backend.await(() -> num(detail, R.id.goodText) == likes + 1);
        click(detail.findViewById(R.id.collectLayout));
        backend.await(() -> num(detail, R.id.collectText) == collects + 1);
        // The newest stored like records article 101, channel 13 and user 1, all read as strings.
        JSONObject like = backend.server().list("likes").getJSONObject(backend.server().list("likes").size() - 1);
        assertEquals(Arrays.asList("101", "13", "1"),
                Arrays.asList(like.getString("ArticleID"), like.getString("ChannelID"), like.getString("UserID")));

        CommentDetailActivity list = open(detail, detail.findViewById(R.id.commentLayout), CommentDetailActivity.class);
        EditText edit = list.findViewById(R.id.commentEdit);
        edit.setText("很实用");
        click(list.findViewById(R.id.menu_text));
        // A sent comment clears the field and appears in the list.
        backend.await(() -> edit.getText().length() == 0 && shows(list, "很实用"));

        // Opened again, the counts come from the likes, collects and comments the stand-in holds.
        PostDetailActivity again = Robolectric.buildActivity(PostDetailActivity.class, detail.getIntent()).setup().get();
        // Each count is the earlier value plus one, the comment count being awaited first.
        backend.await(() -> text(again, R.id.commentText).equals(String.valueOf(comments + 1)));
        assertEquals(likes + 1, num(again, R.id.goodText));
        assertEquals(collects + 1, num(again, R.id.collectText));
    }

    @Test
    public void publishWithAnAlbumPhoto() throws Exception {
        backend.loginAs("1");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A picture is placed in the public Pictures folder for the album to offer.
        Files.copy(Paths.get("stubs/backend/pic.png"), new File(pictures, "look.png").toPath());
        HaiTaoMainActivity main = growTab();
        PublishPostActivity publish = write(main, "我的春日穿搭", "分享一套搭配");
        pickTag(publish, 1);

        NineGridView grid = publish.findViewById(R.id.ninegridview);
        // The grid's last child opens a dialog whose second item starts the album for a result,
        // and pendingResult delivers that result back to the publish screen.
        click(grid.getChildAt(grid.getChildCount() - 1));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        EasyPhotosActivity album = forResult(publish, EasyPhotosActivity.class);
        click(view(album, "完成"));
        pendingResult.run();
        // After picking one photo the grid holds two children.
        assertEquals(2, grid.getChildCount());

        // A refused upload ends the publish as failed; the retry uploads the photo once.
        String up = "FaTieService.asmx/UploadPics";
        // The real handler is kept so it can be put back for the retry.
        MallBackend.Handler real = backend.server().handler(up);
        backend.server().on(up, p -> {
            throw new Refusal("上传失败");
        });
        click(publish.findViewById(R.id.menu_text));
        backend.await(() -> "发布失败".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        // No progress dialog may stay showing after the failed publish.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressDialog && d.isShowing());
        backend.server().on(up, real);
        click(publish.findViewById(R.id.menu_text));
        backend.await(publish::isFinishing);
        JSONArray pics = backend.server().list("uploads");
        // Exactly one upload after the retry: the refused attempt stored nothing, and the photo
        // was not sent twice.
        assertEquals(1, pics.size());
        JSONObject post = backend.server().list("posts").getJSONObject(0);
        // The newest post is at index 0, ClassID 2 follows from picking tag index 1, and Pic is
        // the upload's URL.
        assertEquals(Arrays.asList("我的春日穿搭", "分享一套搭配", "2", "1", pics.getJSONObject(0).getString("Url")),
                Arrays.asList(post.getString("Title"), post.getString("Contents"), post.getString("ClassID"),
                        post.getString("UserID"), post.getString("Pic")));

        click(view(main, "美妆"));
        // The post appears under the class tab matching the tag it was published with.
        backend.await(() -> shows(main, "我的春日穿搭"));
    }

    @Test
    public void publishRefusesAMissingFieldAndTakesNoPhotos() {
        backend.loginAs("1");
        HaiTaoMainActivity main = growTab();
        int before = backend.server().list("posts").size();
        PublishPostActivity publish = write(main, "只有文字", "");
        pickTag(publish, 0);
        click(publish.findViewById(R.id.menu_text));
        // An empty content is refused with a toast, and the post count only grows after the retry.
        assertEquals("请输入发帖内容", ShadowToast.getTextOfLatestToast());

        type(publish, R.id.content, "没有图片的帖子");
        click(publish.findViewById(R.id.menu_text));
        backend.await(publish::isFinishing);
        assertEquals(before + 1, backend.server().list("posts").size());
        JSONObject post = backend.server().list("posts").getJSONObject(0);
        // With no photo, PicList and Pic are empty strings and nothing is uploaded.
        assertEquals(Arrays.asList("只有文字", "", ""),
                Arrays.asList(post.getString("Title"), post.getString("PicList"), post.getString("Pic")));
        assertTrue(backend.server().list("uploads").isEmpty());
    }

    @Test
    public void loggedOutPublishAndDetailGoToLogin() {
        HaiTaoMainActivity main = growTab();
        click(main.findViewById(R.id.addPost));
        // Logged out, both the add button and a post row open the login screen instead of their
        // own screens.
        started(main, FastLoginActivity.class);
        click(view(main, "春季通勤穿搭"));
        started(main, FastLoginActivity.class);
    }

    private int num(android.app.Activity screen, int id) {
        // Reads a count label as an int; a non-numeric label throws NumberFormatException and
        // fails the test.
        return Integer.parseInt(text(screen, id));
    }

    /** Opens the publish screen from the tab and types a title and a content. */
    private PublishPostActivity write(HaiTaoMainActivity main, String title, String content) {
        PublishPostActivity publish = open(main, main.findViewById(R.id.addPost), PublishPostActivity.class);
        type(publish, R.id.titlePost, title);
        type(publish, R.id.content, content);
        return publish;
    }

    /** Picks the tag at the given index in the tag picker. */
    private void pickTag(PublishPostActivity publish, int index) {
        click(publish.findViewById(R.id.chooseCategory));
        // The picker is an AlertDialog list: an item is chosen, then the positive button confirms
        // it.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(index);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
