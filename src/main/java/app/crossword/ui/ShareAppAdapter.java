/*
 * Lists the apps in ST_Activity's shareTargets, one row per ResolveInfo showing its icon, label
 * and package name. getView inflates layout_share_app only when no row is recycled, and keeps the
 * row's three views in a ShareAppViewHolder tag so reused rows skip the lookups. Count and items
 * are read from the activity's list on every call, so they follow its current contents.
 */
package app.crossword.ui;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.ST_Activity;

/**
 * The "share to app list" list adapter inside {@link ST_Activity}.
 */
public final class ShareAppAdapter extends BaseAdapter {
    public final ST_Activity activity;
    /**
     * Taken once from the activity and used to load each row's icon and label.
     */
    public final PackageManager packageManager;
    public ShareAppAdapter(ST_Activity activity) {
        super();
        this.activity = activity;
        this.packageManager = activity.getPackageManager();
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ShareAppViewHolder viewHolder;
        final ST_Activity activity = this.activity;
        // A recycled row already carries its holder as its tag; a new row gets one here.
        if (view == null) {
            viewHolder = new ShareAppViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.layout_share_app, viewGroup, false);
            viewHolder.logo = (ImageView) view.findViewById(R.id.iv_logo);
            viewHolder.appName = (TextView) view.findViewById(R.id.tv_app_name);
            viewHolder.packageName = (TextView) view.findViewById(R.id.tv_app_package_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ShareAppViewHolder) view.getTag();
        }
        // The list element is cast without a check, so each element must be a ResolveInfo.
        final ResolveInfo resolveInfo = (ResolveInfo) activity.shareTargets.get(position);
        viewHolder.logo.setImageDrawable(resolveInfo.loadIcon(packageManager));
        viewHolder.appName.setText(resolveInfo.loadLabel(packageManager));
        viewHolder.packageName.setText(resolveInfo.activityInfo.packageName);
        return view;
    }

    @Override
    public final int getCount() {
        return activity.shareTargets.size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.shareTargets.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0L;
    }
}
