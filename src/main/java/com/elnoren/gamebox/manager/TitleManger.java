/*
 * A shared singleton that sets up the title-bar views of whichever Activity was last passed to
 * setContext: the title text, the back button and the share button. setContext must come first,
 * because setTitle, setBack and setShare each find their view in that Activity by resource name
 * through findId. The static instance keeps that Activity reference after the calls.
 */
package com.elnoren.gamebox.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class TitleManger {
    private static TitleManger titleBarManger;
    private Activity context;
    private TextView wenzi;
    private View back;
    private View share;

    /**
     * Creates the shared instance on the first call, without any locking.
     */
    public static TitleManger getInsetance(){
        if (titleBarManger ==null){
            titleBarManger = new TitleManger();
        }
        return titleBarManger;
    }
    public void setContext(Activity context){
        this.context=context;
    }

    public void setTitle(String biaoti){
        wenzi=context.findViewById(findId(context,"title"));
        wenzi.setText(biaoti);
    }

    public void setBack(){
        final Activity activity = context;
        back=context.findViewById(findId(context,"back"));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the Activity that set this back button, not whichever was set last.
                activity.finish();
            }
        });
    }

    public void setShare(){
        share = context.findViewById(findId(context, "share"));
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * Resolves a view id from its resource name in the context's own package. It returns 0 for a
     * null context, and getIdentifier also gives 0 when no id has that name.
     */
    public int findId(Context context, String name) {
        if (context != null)
            return context.getResources().getIdentifier(name, "id", context.getPackageName());
        return 0;
    }

}
