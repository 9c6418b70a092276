/*
 * Shows a game's comment list with pull-to-refresh and load-more paging, and handles the collect,
 * share and write-comment buttons for the same game. The game id comes from the "key" argument.
 * Each network call is posted through HttpCom with its own Handler, and that handler's
 * handleMessage runs the follow-up, so the six request paths and the six handlers pair one to one.
 * A refresh clears the shared comments list and resets page to 1, while load-more raises page and
 * appends; both hand the same list to the adapter. onResume fetches the game detail into appInfo,
 * which the collect button needs before it sends anything, and a successful new comment triggers a
 * full refresh.
 */
package com.elnoren.gamebox.Fragment.gamedet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.PinglunBean;
import com.elnoren.bean.ShareInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.LoginActivity;
import com.elnoren.gamebox.activity.ShareActivity;
import com.elnoren.gamebox.adapter.GameDetListPinglunAdapter;
import com.elnoren.gamebox.view.PingLunDialog;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * gamedet  评价
 */
public class GameDetCommentFragment extends Fragment {

    /**
     * Collect button, assigned by GameDetCommentFragment_ViewBinding, which is why the view fields
     * are package-visible; its background follows appInfo.Collection, with 1 showing the _pre
     * image and 2 the _nor image.
     */
    ImageView shoucang;

    ImageView share;

    TextView pinglun;

    ListView listview;

    SpringView springview;

    private GameDetListPinglunAdapter gameDetListPinglunAdapter;

    /**
     * Shown in place of springview when the first page fails (what 2) or parses to null, with
     * errorText set to the reason.
     */
    TextView errorText;
    RelativeLayout errorLayout;

    /**
     * Game id read from the "key" argument and sent as game_id in every request.
     */
    private String id;
    /**
     * 1-based page number sent as "p": initAndReflsh resets it to 1, and onLoadMord raises it
     * before each request.
     */
    private int page = 1;

    /**
     * Game detail filled by detailHandler; while it is null, Collection() sends no request.
     */
    private AppInfo appInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_comm, null);
        // Binding must come before initview, because listview and springview are null until bound.
        ButterKnife.bind(this, view);

        // The creator must pass the game id under "key"; with no arguments at all, getArguments()
        // returns null and this line throws.
        id = getArguments().getString("key");
        initview();
        // The first load uses the refresh path, so page starts at 1 and results go to handler.
        initAndReflsh();
        return view;
    }

    private void initview() {
        // setList always receives the same comments list, so the adapter shows whatever has been
        // appended to it.
        gameDetListPinglunAdapter = new GameDetListPinglunAdapter(getActivity());
        listview.setAdapter(gameDetListPinglunAdapter);
        //springview 设置
        springview.setType(SpringView.Type.FOLLOW);
        // Pulling down calls initAndReflsh, and pulling up calls onLoadMord, through
        // onFreshListener below.
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(getActivity()));
        springview.setFooter(new SimpleFooter(getActivity()));

    }


    private void initAndReflsh() {
        // The list is emptied as soon as the request is sent; handler later appends page 1 into
        // it.
        comments.clear();
        page = 1;

        Map<String, String> params = new HashMap<>();
        params.put("p",  page + "");
        params.put("game_id", id);

        HttpCom.POST(handler, "https://www.appserver.example/app.php/comment/get_comment", params, false);
    }

    /**
     * Example: after a refresh page is 1, so the first pull-up asks for p=2 and the next for p=3.
     */
    private void onLoadMord() {
        page += 1;
        Map<String, String> params = new HashMap<>();
        params.put("p", page + "");
        params.put("game_id", id);

        // mhandler appends to the list and shows a toast when a page is empty, instead of hiding
        // the list.
        HttpCom.POST(mhandler, "https://www.appserver.example/app.php/comment/get_comment", params, false);
    }

    /**
     * Shared by handler and mhandler, which both append to it, and cleared by initAndReflsh.
     */
    ArrayList<PinglunBean> comments = new ArrayList<>();
    /**
     * Handles the first page: what 2 swaps in the error layout with the network-error text, and
     * what 1 parses the comments. A null result shows the "no comments" message instead of the
     * list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the header or footer animation whatever the outcome, so the spinner never stays
            // open after a failure.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 2://无网络
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
                case 1:
                    ArrayList<PinglunBean> data = HttpUtils.DNSPinglun(msg.obj.toString());
                    if (data != null) {
                        errorLayout.setVisibility(View.GONE);
                        springview.setVisibility(View.VISIBLE);
                        // addAll rather than replace, because the list was already cleared when
                        // the refresh was sent.
                        comments.addAll(data);
                        gameDetListPinglunAdapter.setList(comments);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无评论");
                    }
                    break;
            }
        }
    };
    /**
     * Handles load-more pages. Only what 1 is acted on beyond ending the animation, and null data
     * means there is no further page, so the current list stays visible.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<PinglunBean> data = HttpUtils.DNSPinglun(msg.obj.toString());
                    if (data != null) {
                        comments.addAll(data);
                        gameDetListPinglunAdapter.setList(comments);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
            }
        }
    };

    //springview的监听
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initAndReflsh();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };


    /**
     * Wired to all three buttons by the binding class. With no logged-in user it opens
     * LoginActivity and returns, so Collection, Share and Pinglun run only for a logged-in user.
     */
    public void onClick(View v) {
        if (Utils.getLoginUser() == null) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.shoucang:
                Collection();
                break;
            case R.id.share:
                Share();
                break;
            case R.id.pinglun:
                Pinglun();
                break;
        }

    }

    /**
     * After add_comment, DNSPiNGLUN reports success; on success page 1 is reloaded so the new
     * comment shows, and on failure nothing happens.
     */
    Handler commentHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    boolean flag = HttpUtils.DNSPiNGLUN(msg.obj.toString());
                    if (flag) {
                        initAndReflsh();
                    }
                    break;
            }
        }
    };

    /**
     * Opens ShareActivity with the parsed ShareInfo serialized under "shareInfo"; a null parse
     * shows a share-failed toast instead.
     */
    Handler shareHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                    if (shareInfo != null) {
                        Intent it = new Intent(getActivity(), ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareInfo", shareInfo);
                        it.putExtras(bundle);
                        it.putExtra("name", 2);
                        getActivity().startActivity(it);
                    } else {
                        ToastUtil.showToast("分享失败");
                    }
                    break;
            }

        }
    };
    /**
     * Flips the local collect state only after the server confirms. Example: Collection 1 sends
     * status 2, and on success becomes 2 with the _nor image and a "取消收藏" toast.
     */
    Handler collectHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    boolean flag = HttpUtils.DNSShou(msg.obj.toString());
                    if (flag) {
                        // Values other than 1 and 2 leave the state and icon unchanged.
                        switch (appInfo.Collection) {
                            case 1://已收藏
                                appInfo.Collection = 2;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                ToastUtil.showToast("取消收藏");
                                break;
                            case 2://没收藏
                                appInfo.Collection = 1;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                ToastUtil.showToast("收藏成功");
                                break;

                        }
                    }
                    break;
            }
        }
    };


    Handler detailHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Overwrites appInfo even with null, which stops Collection() from sending
                    // until a later detail response parses.
                    appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (appInfo != null) {
                        switch (appInfo.Collection) {
                            case 1://已收藏
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                break;
                            case 2://没收藏
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                break;

                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    /**
     * Re-fetches the detail on every resume, so the collect icon reflects the current login; token
     * and account are sent only when a user is logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map<String,String> params = new HashMap<>();
        params.put("game_id", id);
        UserInfo info = Utils.getLoginUser();
        if (info != null) {
            params.put("token", info.token);
            params.put("account",Utils.getLoginUser().account);
        }

        HttpCom.POST(detailHandler, "https://www.appserver.example/app.php/Game/get_game_detail", params, false);
    }

    /**
     * Only an exactly empty string is rejected, and the dialog stays open for another try; any
     * other text closes the dialog and is posted with the game id and token.
     */
    private void Pinglun() {
        final PingLunDialog dialog = new PingLunDialog(getActivity(), R.style.MillionDialogStyle);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String con = dialog.edtCon.getText().toString();

                if ("".equals(con)) {
                    ToastUtil.showToast("请输入评论内容");
                } else {
                    dialog.dismiss();

                    Map<String,String> params = new HashMap<>();
                    params.put("comment", con);
                    params.put("game_id", id);
                    // The token is read when the dialog is confirmed, so a user must still be
                    // logged in at that moment.
                    params.put("token", Utils.getLoginUser().token);

                    HttpCom.POST(commentHandler, "https://www.appserver.example/app.php/comment/add_comment", params, false);
                }
            }
        });

        dialog.show();
    }

    /**
     * Only game_id is sent; the login check here repeats the one in onClick.
     */
    private void Share() {
        if (Utils.getLoginUser() != null) {
            Map<String,String> params = new HashMap<>();
            params.put("game_id", "" + id);

            HttpCom.POST(shareHandler, "https://www.appserver.example/app.php/Game/get_share_info", params, false);
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }

    }

    /**
     * "status" is the target state: Collection 1 sends "2" and Collection 2 sends "1". Any other
     * value still posts, but without a status.
     */
    private void Collection() {
        UserInfo user = Utils.getLoginUser();
        if (user != null) {
            Map<String,String> params = new HashMap<>();
            params.put("token", user.token);
            params.put("game_id", "" + id);

            if (appInfo != null) {
                switch (appInfo.Collection) {
                    case 1://已收藏
                        params.put("status", "2");
                        break;
                    case 2://没收藏
                        params.put("status", "1");
                        break;

                }

                HttpCom.POST(collectHandler, "https://www.appserver.example/app.php/Game/collect_game", params, false);
            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }

    }


}
