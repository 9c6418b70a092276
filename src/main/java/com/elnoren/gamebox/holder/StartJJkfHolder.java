/*
 * Renders one upcoming server-opening row with the game name, server label, date, hour and a
 * download button whose look follows the game's btnStatus code. refreshView prefers the AppInfo
 * stored in the local database under the same id, falling back to the list item, and passes it to
 * Status, which maps codes 0 to 6 to an icon or a text label. A tap goes through xiazai, which
 * reads the stored record again and then asks for a download link, pauses, installs, opens or
 * starts the download through the DownloadManager singleton. The link reply arrives on handler,
 * which starts the download for the game saved in requested. Refresh redraws the button only for
 * updates whose id matches the bound game.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;
import com.elnoren.gamebox.manager.DownloadManager;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpUtils;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class StartJJkfHolder extends BaseHolder<AppInfo> {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time_shi)
    TextView timeShi;
    @BindView(R.id.time_nyr)
    TextView timeNyr;
    @BindView(R.id.qufu)
    TextView qufu;
    @BindView(R.id.down_tu)
    ImageView downTu;
    @BindView(R.id.down_zi)
    TextView downZi;
    @BindView(R.id.down_layout)
    RelativeLayout downLayout;
    /**
     * The database handle is fetched lazily in refreshView and reused for every later lookup by
     * this holder.
     */
    private DbManager db;
    /**
     * The record the button currently reflects; an() and xiazai() both act on it.
     */
    private AppInfo down;
    /**
     * The id of the bound game; Refresh compares incoming updates against it.
     */
    private int id;
    // the game the last download-link request was sent for; the row may show another by the reply
    private AppInfo requested;

   //  两个标志保证在“安装”(3)和“打开”(5)状态下只触发一次安装检查
   //  状态回到0时重新置为true
     private boolean installCheckPending =true;
     private boolean openCheckPending=true;

    @Override
    protected void refreshView(AppInfo data, int position, Activity context) {

        name.setText(Utils.getJieQu(data.name));
        qufu.setText(data.kaifu);
        // data.time feeds two labels: one with the year-month-day form and one with hours and
        // minutes.
        timeNyr.setText(MCUtils.getDataYMD(data.time));
        timeShi.setText(MCUtils.getData(data.time, "HH:mm"));
        if(db==null){
            db = DbUtils.getDB();
        }
        // The stored row carries the live btnStatus and progress, so it wins over the list item
        // whenever one exists.
        down = down(data);
        id = data.id;
        Status(down);

        // Only canDownload equal to 1 makes the button clickable. Any other value shows the grey
        // icon and disables the layout, so a listener left from an earlier binding gets no clicks.
        if(data.canDownload==1){
            downTu.setBackgroundResource(R.drawable.xiazai);
            downLayout.setEnabled(true);
            // A new listener is installed on each refresh, replacing the previous one. It reads
            // the fields at click time, so it follows whatever game is bound then.
            downLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    xiazai();
                }
            });
        }else{
            downLayout.setEnabled(false);
            downTu.setBackgroundResource(R.drawable.xiazai_hui);
        }

    }

    @Override
    protected View initView() {

        View inflate = View.inflate(x.app(), R.layout.holder_start_jijiang, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);

        return inflate;
    }


   /**
    * Looks up the row with data.id. It returns the stored row if one exists, data itself if none
    * does, and null if the query throws.
    */
   public   AppInfo down( AppInfo data ){
      
       AppInfo stored;
        try {
            stored = db.findById(AppInfo.class,data.id);

        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
        if(stored==null){
            return data;
        }else{
            return  stored;
        }
        
    }
   
   /**
    *
    *根据bean类的状态设置按钮显示
    */
    public  void Status(AppInfo data){

        // Status codes outside 0 to 6 fall through without touching the views.
        switch (data.btnStatus) {
            case 0 :

                // Resetting both flags at status 0 lets a later pass through 3 or 5 run the
                // install check once more.
                openCheckPending=true;
                installCheckPending =true;
                downZi.setVisibility(View.GONE);
                downTu.setVisibility(View.VISIBLE);


                break;
            case 1 :

                downZi.setText("等待");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);


                break;

            case 2 :

                // This rounds the percentage to the nearest whole number by adding 0.5 before the
                // cast truncates. For example, progress 333 of zsize 1000 gives 33.3 + 0.5, which
                // is 33. Progress 335 gives 34.
                int percent = (int) (data.progress * 100f / data.zsize + 0.5f);
                downZi.setText(percent + "%");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);

                break;

            case 3 :

                downZi.setText("安装");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                // Status can be called for every redraw while in state 3, so the flag limits the
                // install check to the first one.
                if(installCheckPending){
                    installCheckPending =false;
                    an();
                }

                break;
            case 4 :

                downZi.setText("重试");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);


                break;
            case 5 :

                downZi.setText("打开");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                if(openCheckPending){
                    openCheckPending=false;
                    an();
                }
                break;
            case 6 :

                // Code 6 swaps the icon to the start graphic instead of showing a text label.
                downTu.setBackgroundResource(R.drawable.kaishi);
                downZi.setVisibility(View.GONE);
                downTu.setVisibility(View.VISIBLE);


                break;
        }



    }

    /**
     * 下载按钮的逻辑
     */
    public void xiazai (){

        // The record is read again here, so the tap acts on the latest stored status rather than
        // the one seen when the row was bound.
        AppInfo app = down(down);

        switch (app.btnStatus) {
            case 0 :

                // The link arrives later on handler, so the game it was asked for is remembered
                // here.
                requested = app;
                Utils.getDownLoadUrl(handler,app.id);

                break;
            case 1 :


                // A tap while the row is waiting is ignored.
                break;
            case 2 :

                PuseDownLoad(app);

                break;
            case 3 :

                InStall(app);

                break;
            case 4 :

                requested = app;
                Utils.getDownLoadUrl(handler,app.id);

                break;
            case 5 :

                Open(app);
                break;

            case 6 :

                StartDownLoad(app);


                break;

        }

    }



    /**
     *
     * 获取下载链接后的回调
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A 'what' of 1 carries a reply whose text HttpUtils.DNSdownUrl turns into a download
            // URL. A 'what' of 2 only shows a network-error toast.
            switch (msg.what) {
                case 1:

                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());

                    // A null or empty URL drops the reply without starting anything.
                    if(url==null||"".equals(url)){
                        return;
                    }

                    // The stored copy is read again before the URL is attached, so the download
                    // starts from the latest saved state of that game.
                    requested = down( requested );
                    requested.url = url;
                    StartDownLoad(requested);

                    break;
                case 2:

                    ToastUtil.showToast("网络异常");
                    break;

                default:
                    break;
            }
        };
    };


    /**
     * Asks DownloadManager to check installation for the shown record. It does nothing until
     * refreshView has set down.
     */
    public void an(){
        if(down!=null){
            DownloadManager.getInstance().isInstall(down);
        }
    }

    /**
     *
     * id匹配时根据下载状态刷新按钮显示
     */
    public  void Refresh(AppInfo data){
        // Updates for other games are ignored, so a row only reflects progress for the game it
        // currently holds.
        if(data.id==id){
            Status(data);
        }
    }

    /**
     * 开始下载
     */
    public void StartDownLoad(AppInfo data){

        // This and the three wrappers below pass the record straight to the DownloadManager
        // singleton without changing it.
        DownloadManager.getInstance().down(data);
    }

    /**
     * 暂停下载
     */
    public void PuseDownLoad(AppInfo data){

        DownloadManager.getInstance().pause(data);
    }

    /**
     * 安装
     */
    public void InStall(AppInfo data){

        DownloadManager.getInstance().install(data);
    }

    /**
     * 打开
     */
    public void Open(AppInfo data){
        DownloadManager.getInstance().open(data);
    }
}
