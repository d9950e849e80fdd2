/*
 * Binds a list of YDNewsData items to a RecyclerView as news, gallery, video and ad rows drawn
 * from eleven layouts. getItemViewType turns each item's ctype, dtype and template strings into a
 * view type from 0 to 10. onCreateViewHolder inflates the matching layout into one of eleven
 * holder classes, and onBindViewHolder picks a bind method by the holder's class. Each bind method
 * fills text and loads images with Glide from the shared data list at the bound position, then
 * sets click listeners that report to itemListener and, for ads, to adClickListener. Ad rows first
 * try to open a deep link in an installed app and fall back to those callbacks.
 */
package com.kc.openset.ydnewsadapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kc.openset.R;
import com.kc.openset.utils.CommonUtils;
import com.kc.openset.news.RecycleItemListener;
import com.kc.openset.ydnews.OSETYDAdClick;
import com.kc.openset.ydnews.YDNewsData;

import java.util.List;

public class YdNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items shown by the adapter. Every bind reads it by index, and so does every click listener
     * at click time, so a listener sees whatever item sits at its captured index when tapped.
     */
    public List<YDNewsData> data;
    /**
     * Used for Glide image loads, for CommonUtils.isAppInstalled checks and to start deep-link
     * activities. The deep-link intent adds FLAG_ACTIVITY_NEW_TASK, so this need not be an
     * Activity.
     */
    public Context context;
    /**
     * Receives the clicked position for every row type; for ad rows only when no deep link was
     * launched.
     */
    public RecycleItemListener itemListener;
    /**
     * Receives ad row clicks through click and download-button taps through downApk, each with the
     * item and its position.
     */
    public OSETYDAdClick adClickListener;

    public YdNewsAdapter(Context context, List<YDNewsData> data, RecycleItemListener mOnItemClickListener, OSETYDAdClick adClickListener) {
        this.context = context;
        this.data = data;
        this.itemListener = mOnItemClickListener;
        this.adClickListener = adClickListener;
    }

    /**
     * 普通新闻、图集  bigpic 0  singlepic 1  threepic 2  nopic 3  其他 0
     * <p>
     * 普通视频  video 4
     * <p>
     * 广告  模板 3 -> 5, 4 -> 6, 40 -> 7, 21 -> 8, 25 -> 9, 31 -> 10, 其他 5
     * <p>
     * 其他类型 0
     */
    @Override
    public int getItemViewType(int position) {
        // Each test calls equals on a getter's result, so ctype must be non-null for every item,
        // and dtype or template must be non-null once its ctype branch is taken. News and
        // picture_gallery share one dtype mapping: a picture_gallery item with dtype "threepic"
        // gets 2 and is drawn with the three-image layout.
        if (data.get(position).getCtype().equals("news")) {
            if (data.get(position).getDtype().equals("bigpic")) {
                return 0;
            } else if (data.get(position).getDtype().equals("singlepic")) {
                return 1;
            } else if (data.get(position).getDtype().equals("threepic")) {
                return 2;
            } else if (data.get(position).getDtype().equals("nopic")) {
                return 3;
            } else {
                // An unrecognised dtype falls back to the big-picture type 0.
                return 0;
            }
        } else if (data.get(position).getCtype().equals("picture_gallery")) {
            if (data.get(position).getDtype().equals("bigpic")) {
                return 0;
            } else if (data.get(position).getDtype().equals("singlepic")) {
                return 1;
            } else if (data.get(position).getDtype().equals("threepic")) {
                return 2;
            } else if (data.get(position).getDtype().equals("nopic")) {
                return 3;
            } else {
                return 0;
            }
        } else if (data.get(position).getCtype().equals("video")) {
            // Video items ignore dtype and always get type 4.
            return 4;
        } else if (data.get(position).getCtype().equals("advertisement")) {
            // The template picks both the image arrangement and whether a download button is
            // shown. Templates 3, 4 and 40 give big, small and group layouts without a button (5,
            // 6, 7), and 21, 25 and 31 give the same arrangements with one (8, 9, 10). For
            // example, template "25" yields 9, which onCreateViewHolder turns into
            // AdSmallDownHolder.
            if (data.get(position).getTemplate().equals("3")) {
                return 5;
            } else if (data.get(position).getTemplate().equals("4")) {
                return 6;
            } else if (data.get(position).getTemplate().equals("40")) {
                return 7;
            } else if (data.get(position).getTemplate().equals("21")) {
                return 8;
            } else if (data.get(position).getTemplate().equals("25")) {
                return 9;
            } else if (data.get(position).getTemplate().equals("31")) {
                return 10;
            } else {
                return 5;
            }
        } else {
            // Any other ctype is drawn as big-picture news.
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from data, so items added to or removed from the list are counted
        // on the next call.
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type. Because onCreateViewHolder builds any
        // unknown type as a BigNewsHolder, such rows are bound as big news.
        if (holder instanceof BigNewsHolder) {
            bindBigNews((BigNewsHolder) holder, position);
        } else if (holder instanceof SmallNewsHolder) {
            bindSmallNews((SmallNewsHolder) holder, position);
        } else if (holder instanceof MoreNewsHolder) {
            bindMoreNews((MoreNewsHolder) holder, position);
        } else if (holder instanceof VideoHolder) {
            bindVideo((VideoHolder) holder, position);
        } else if (holder instanceof NoImageHolder) {
            bindNoImage((NoImageHolder) holder, position);
        } else if (holder instanceof AdBigShowHolder) {
            bindAdBigShow((AdBigShowHolder) holder, position);
        } else if (holder instanceof AdBigDownHolder) {
            bindAdBigDown((AdBigDownHolder) holder, position);
        } else if (holder instanceof AdSmallShowHolder) {
            bindAdSmallShow((AdSmallShowHolder) holder, position);
        } else if (holder instanceof AdSmallDownHolder) {
            bindAdSmallDown((AdSmallDownHolder) holder, position);
        } else if (holder instanceof AdMoreShowHolder) {
            bindAdMoreShow((AdMoreShowHolder) holder, position);
        } else if (holder instanceof AdMoreDownHolder) {
            bindAdMoreDown((AdMoreDownHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type from getItemViewType gets its own layout and holder. The branches are not in
        // numeric order but together cover 0 to 10, with 8, 9 and 10 as the download variants of
        // 5, 6 and 7. Inflating with attachToRoot false leaves it to RecyclerView to add the view.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_news_big, parent, false);
            return new YdNewsAdapter.BigNewsHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_news_small, parent, false);
            return new YdNewsAdapter.SmallNewsHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_news_more, parent, false);
            return new YdNewsAdapter.MoreNewsHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_noiv, parent, false);
            return new YdNewsAdapter.NoImageHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_video, parent, false);
            return new YdNewsAdapter.VideoHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_ad_big_show, parent, false);
            return new YdNewsAdapter.AdBigShowHolder(view);
        } else if (viewType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_ad_big_down, parent, false);
            return new YdNewsAdapter.AdBigDownHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_ad_small_show, parent, false);
            return new YdNewsAdapter.AdSmallShowHolder(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_ad_small_down, parent, false);
            return new YdNewsAdapter.AdSmallDownHolder(view);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_ad_more_show, parent, false);
            return new YdNewsAdapter.AdMoreShowHolder(view);
        } else if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_ad_more_down, parent, false);
            return new YdNewsAdapter.AdMoreDownHolder(view);
        } else {
            // A type outside 0 to 10 falls back to the big-news layout, matching the fallbacks in
            // getItemViewType.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_news_big, parent, false);
            return new YdNewsAdapter.BigNewsHolder(view);
        }
    }

    /**
     * 大新闻视图
     */
    public class BigNewsHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView image;
        public TextView contentText;
        public TextView authorText;
        public TextView dateText;

        public BigNewsHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every rebind. The layout must
            // contain all five ids, and authorText is filled from the item's source.
            contentLayout = itemView.findViewById(R.id.ll_content);
            image = itemView.findViewById(R.id.image);
            contentText = itemView.findViewById(R.id.tv_content);
            authorText = itemView.findViewById(R.id.tv_auther);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * Fills the source, formatted date, title and single image, then reports taps by position
     * only, leaving the item lookup to the listener.
     */
    public void bindBigNews(BigNewsHolder bigNewsHolder, final int position) {
        // Forced visible on each bind, whatever state the layout or an earlier bind left it in.
        bigNewsHolder.contentLayout.setVisibility(View.VISIBLE);
        bigNewsHolder.authorText.setText(data.get(position).getSource());
        bigNewsHolder.dateText.setText(CommonUtils.formatDate(data.get(position).getDate()));
        bigNewsHolder.contentText.setText(data.get(position).getTitle());
        // Loading into the same ImageView on a rebind replaces Glide's earlier request for that
        // view, so a recycled row does not show the previous item's picture once the new load
        // lands.
        Glide.with(context).load(data.get(position).getImage()).into(bigNewsHolder.image);

        // The final position is captured at bind time. Each rebind installs a new listener in
        // place of the old one, so the holder reports its latest bound position.
        bigNewsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.onItemClick(position);
            }
        });
    }


    /**
     * 小新闻视图
     */
    public class SmallNewsHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView image;
        public TextView contentText;
        public TextView authorText;
        public TextView dateText;

        public SmallNewsHolder(View itemView) {
            super(itemView);
            // Same view ids as BigNewsHolder; only the inflated layout differs.
            contentLayout = itemView.findViewById(R.id.ll_content);
            image = itemView.findViewById(R.id.image);
            contentText = itemView.findViewById(R.id.tv_content);
            authorText = itemView.findViewById(R.id.tv_auther);
            dateText = itemView.findViewById(R.id.tv_date);
        }

    }

    /**
     * Same fields and click behaviour as bindBigNews, applied to the small-picture layout.
     */
    public void bindSmallNews(SmallNewsHolder smallNewsHolder, final int position) {
        smallNewsHolder.contentLayout.setVisibility(View.VISIBLE);
        smallNewsHolder.authorText.setText(data.get(position).getSource());
        smallNewsHolder.dateText.setText(CommonUtils.formatDate(data.get(position).getDate()));
        smallNewsHolder.contentText.setText(data.get(position).getTitle());
        Glide.with(context).load(data.get(position).getImage()).into(smallNewsHolder.image);

        smallNewsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.onItemClick(position);
            }
        });
    }


    /**
     * 图组新闻视图
     */
    public class MoreNewsHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView imageOne;
        public ImageView imageTwo;
        public ImageView imageThree;
        public TextView contentText;
        public TextView authorText;
        public TextView dateText;

        public MoreNewsHolder(View itemView) {
            super(itemView);
            // Three fixed image slots; bindMoreNews shows only as many as the item has URLs for.
            contentLayout = itemView.findViewById(R.id.ll_content);
            imageOne = itemView.findViewById(R.id.iv_one);
            imageTwo = itemView.findViewById(R.id.iv_two);
            imageThree = itemView.findViewById(R.id.iv_three);
            contentText = itemView.findViewById(R.id.tv_content);
            authorText = itemView.findViewById(R.id.tv_auther);
            dateText = itemView.findViewById(R.id.tv_date);
        }

    }

    public void bindMoreNews(MoreNewsHolder moreNewsHolder, final int position) {

        // Text is filled first. The image slots below depend on the URL list.
        moreNewsHolder.contentLayout.setVisibility(View.VISIBLE);
        moreNewsHolder.authorText.setText(data.get(position).getSource());
        moreNewsHolder.dateText.setText(CommonUtils.formatDate(data.get(position).getDate()));
        moreNewsHolder.contentText.setText(data.get(position).getTitle());

        // All three slots are hidden first because holders are recycled. Without this, a holder
        // that last showed three images would keep a stale third image when rebound to an item
        // with two.
        moreNewsHolder.imageOne.setVisibility(View.GONE);
        moreNewsHolder.imageTwo.setVisibility(View.GONE);
        moreNewsHolder.imageThree.setVisibility(View.GONE);

        // A slot is shown only if the list is long enough for it. With two URLs, slots one and two
        // load indices 0 and 1 and slot three stays GONE. A null or empty list leaves all three
        // slots hidden, and any URLs past the third are not shown.
        if (data.get(position).getImage_urls() != null && data.get(position).getImage_urls().size() > 0) {
            moreNewsHolder.imageOne.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.get(position).getImage_urls().get(0)).into(moreNewsHolder.imageOne);
        }

        if (data.get(position).getImage_urls() != null && data.get(position).getImage_urls().size() > 1) {
            moreNewsHolder.imageTwo.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.get(position).getImage_urls().get(1)).into(moreNewsHolder.imageTwo);
        }

        if (data.get(position).getImage_urls() != null && data.get(position).getImage_urls().size() > 2) {
            moreNewsHolder.imageThree.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.get(position).getImage_urls().get(2)).into(moreNewsHolder.imageThree);
        }


        // Gallery rows report taps like plain news rows: position only.
        moreNewsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.onItemClick(position);
            }
        });
    }


    /**
     * 无图新闻
     */
    public class NoImageHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public TextView contentText;
        public TextView authorText;
        public TextView dateText;

        public NoImageHolder(View itemView) {
            super(itemView);
            // This holder has no image view, so the layout needs only the text ids.
            contentLayout = itemView.findViewById(R.id.ll_content);
            contentText = itemView.findViewById(R.id.tv_content);
            authorText = itemView.findViewById(R.id.tv_auther);
            dateText = itemView.findViewById(R.id.tv_date);
        }

    }

    /**
     * Text-only row. Nothing is loaded with Glide, and the tap goes to itemListener as for other
     * news.
     */
    public void bindNoImage(NoImageHolder noImageHolder, final int position) {
        noImageHolder.contentLayout.setVisibility(View.VISIBLE);
        noImageHolder.authorText.setText(data.get(position).getSource());
        noImageHolder.dateText.setText(CommonUtils.formatDate(data.get(position).getDate()));
        noImageHolder.contentText.setText(data.get(position).getTitle());


        noImageHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.onItemClick(position);
            }
        });
    }

    /**
     * 视屏新闻视图
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView image;
        public TextView contentText;
        public TextView authorText;
        public TextView dateText;

        public VideoHolder(View itemView) {
            super(itemView);
            // Same view ids as BigNewsHolder, applied to the video layout.
            contentLayout = itemView.findViewById(R.id.ll_content);
            image = itemView.findViewById(R.id.image);
            contentText = itemView.findViewById(R.id.tv_content);
            authorText = itemView.findViewById(R.id.tv_auther);
            dateText = itemView.findViewById(R.id.tv_date);
        }

    }

    /**
     * Shows a single cover image from getImage and reports taps through itemListener like plain
     * news. No player is started here.
     */
    public void bindVideo(VideoHolder videoHolder, final int position) {
        videoHolder.contentLayout.setVisibility(View.VISIBLE);
        videoHolder.authorText.setText(data.get(position).getSource());
        videoHolder.dateText.setText(CommonUtils.formatDate(data.get(position).getDate()));
        videoHolder.contentText.setText(data.get(position).getTitle());
        Glide.with(context).load(data.get(position).getImage()).into(videoHolder.image);

        videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.onItemClick(position);
            }
        });
    }

    /**
     * 自渲染大新闻 不下载
     */
    public class AdBigShowHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView image;
        public TextView contentText;
        public TextView authorText;

        public AdBigShowHolder(View itemView) {
            super(itemView);
            // Ad layouts have no date view. authorText again shows the source.
            contentLayout = itemView.findViewById(R.id.ll_content);
            image = itemView.findViewById(R.id.image);
            contentText = itemView.findViewById(R.id.tv_content);
            authorText = itemView.findViewById(R.id.tv_auther);
        }
    }

    /**
     * Fills the ad's source, title and image, then wires the whole row into the
     * deep-link-or-callback click flow.
     */
    public void bindAdBigShow(AdBigShowHolder adBigShowHolder, final int position) {

        adBigShowHolder.contentLayout.setVisibility(View.VISIBLE);
        adBigShowHolder.authorText.setText(data.get(position).getSource());
        adBigShowHolder.contentText.setText(data.get(position).getTitle());
        Glide.with(context).load(data.get(position).getImage()).into(adBigShowHolder.image);

        adBigShowHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A deep link is tried only if its URL is non-null and non-empty and
                // CommonUtils.isAppInstalled reports the package named by getPn. In this bind,
                // getPn is passed to that check as is.
                if (data.get(position).getDeepLinkUrl() != null && !data.get(position).getDeepLinkUrl().equals("") && CommonUtils.isAppInstalled(context, data.get(position).getPn())) {
                    try {
                        // ACTION_VIEW on the deep-link URI lets the system route it to the
                        // installed app. FLAG_ACTIVITY_NEW_TASK is needed because context may not
                        // be an Activity.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(data.get(position).getDeepLinkUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // When the launch succeeds, neither itemListener nor adClickListener is
                        // called for this tap.
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // If starting the activity throws, for example when nothing handles the
                        // URI, the tap takes the same path as an ad without a deep link, so the
                        // host still learns of the click.
                        itemListener.onItemClick(position);
                        adClickListener.click(data.get(position), position);
                    }
                } else {
                    // Without a usable deep link, the position goes to itemListener first, then
                    // the item and position go to adClickListener.click.
                    itemListener.onItemClick(position);
                    adClickListener.click(data.get(position), position);
                }
            }
        });

    }


    /**
     * 自渲染大新闻  下载
     */
    public class AdBigDownHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView image;
        public TextView contentText;
        public TextView authorText;
        public TextView downText;

        public AdBigDownHolder(View itemView) {
            super(itemView);
            // Same ids as AdBigShowHolder plus tv_down, the download or open button.
            contentLayout = itemView.findViewById(R.id.ll_content);
            image = itemView.findViewById(R.id.image);
            contentText = itemView.findViewById(R.id.tv_content);
            authorText = itemView.findViewById(R.id.tv_auther);
            downText = itemView.findViewById(R.id.tv_down);
        }
    }

    /**
     * Like bindAdBigShow, but also labels the download button from install and download state.
     */
    public void bindAdBigDown(AdBigDownHolder adBigDownHolder, final int position) {
        adBigDownHolder.contentLayout.setVisibility(View.VISIBLE);
        adBigDownHolder.authorText.setText(data.get(position).getSource());
        adBigDownHolder.contentText.setText(data.get(position).getTitle());
        Glide.with(context).load(data.get(position).getImage()).into(adBigDownHolder.image);
        // Re-enabled on every bind because the in-progress branch below disables it. Without this,
        // a recycled holder would keep a disabled button.
        adBigDownHolder.downText.setEnabled(true);
        // An installed package always shows 打开, whatever downType says. Otherwise downType 0 shows
        // 下载, 1 shows the download progress and 2 shows 打开.
        if (CommonUtils.isAppInstalled(context, data.get(position).getPn())) {
            adBigDownHolder.downText.setText("打开");
        } else {
            if (data.get(position).getDownType() == 0) {
                adBigDownHolder.downText.setText("下载");
            } else if (data.get(position).getDownType() == 1) {
                // For example, downPro 42 shows "42%". The disabled button does not fire its click
                // listener, so a tap during the download never reaches downApk.
                adBigDownHolder.downText.setText(data.get(position).getDownPro() + "%");
                adBigDownHolder.downText.setEnabled(false);
            } else if (data.get(position).getDownType() == 2) {
                adBigDownHolder.downText.setText("打开");
            }
        }

        // The button has its own listener, so a tap on it goes to downApk and does not run the
        // row's deep-link flow.
        adBigDownHolder.downText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adClickListener.downApk(data.get(position), position);
            }
        });

        adBigDownHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same deep-link-then-callback flow as bindAdBigShow, including the unchecked
                // getPn.
                if (data.get(position).getDeepLinkUrl() != null && !data.get(position).getDeepLinkUrl().equals("") && CommonUtils.isAppInstalled(context, data.get(position).getPn())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(data.get(position).getDeepLinkUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        itemListener.onItemClick(position);
                        adClickListener.click(data.get(position), position);
                    }
                } else {
                    itemListener.onItemClick(position);
                    adClickListener.click(data.get(position), position);
                }
            }
        });

    }

    /**
     * 自渲染小图新闻不下载
     */
    public class AdSmallShowHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView image;
        public TextView contentText;
        public TextView authorText;

        public AdSmallShowHolder(View itemView) {
            super(itemView);
            // Same view ids as AdBigShowHolder, applied to the small-picture ad layout.
            contentLayout = itemView.findViewById(R.id.ll_content);
            image = itemView.findViewById(R.id.image);
            contentText = itemView.findViewById(R.id.tv_content);
            authorText = itemView.findViewById(R.id.tv_auther);
        }
    }

    /**
     * Small-picture ad without a download button: source, title and one image, then the click
     * flow.
     */
    public void bindAdSmallShow(AdSmallShowHolder adSmallShowHolder, final int position) {
        adSmallShowHolder.contentLayout.setVisibility(View.VISIBLE);
        adSmallShowHolder.authorText.setText(data.get(position).getSource());
        adSmallShowHolder.contentText.setText(data.get(position).getTitle());
        Glide.with(context).load(data.get(position).getImage()).into(adSmallShowHolder.image);

        adSmallShowHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the big ad binds, getPn must also be non-null and non-empty before
                // isAppInstalled is asked. An ad without a package name therefore goes straight to
                // the callbacks.
                if (data.get(position).getDeepLinkUrl() != null && !data.get(position).getDeepLinkUrl().equals("") && data.get(position).getPn() != null && !"".equals(data.get(position).getPn()) && CommonUtils.isAppInstalled(context, data.get(position).getPn())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(data.get(position).getDeepLinkUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // Launch failure falls back to itemListener and then
                        // adClickListener.click.
                        itemListener.onItemClick(position);
                        adClickListener.click(data.get(position), position);
                    }
                } else {
                    itemListener.onItemClick(position);
                    adClickListener.click(data.get(position), position);
                }
            }
        });
    }

    /**
     * 自渲染小图新闻  下载
     */
    public class AdSmallDownHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView image;
        public TextView contentText;
        public TextView authorText;
        public TextView downText;

        public AdSmallDownHolder(View itemView) {
            super(itemView);
            // Same ids as AdSmallShowHolder plus tv_down.
            contentLayout = itemView.findViewById(R.id.ll_content);
            image = itemView.findViewById(R.id.image);
            contentText = itemView.findViewById(R.id.tv_content);
            authorText = itemView.findViewById(R.id.tv_auther);
            downText = itemView.findViewById(R.id.tv_down);
        }
    }

    /**
     * Unlike bindAdBigDown, this bind never sets the button's text or enabled state. Holders of
     * this class are bound only here, so the button keeps whatever its layout defines.
     */
    public void bindAdSmallDown(AdSmallDownHolder adSmallDownHolder, final int position) {
        adSmallDownHolder.contentLayout.setVisibility(View.VISIBLE);
        adSmallDownHolder.authorText.setText(data.get(position).getSource());
        adSmallDownHolder.contentText.setText(data.get(position).getTitle());
        Glide.with(context).load(data.get(position).getImage()).into(adSmallDownHolder.image);
        // Download taps always go to downApk here, with no install or progress check in this bind.
        adSmallDownHolder.downText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adClickListener.downApk(data.get(position), position);
            }
        });

        adSmallDownHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same stricter deep-link condition as bindAdSmallShow: URL and package name must
                // both be non-empty and the package installed.
                if (data.get(position).getDeepLinkUrl() != null && !data.get(position).getDeepLinkUrl().equals("") && data.get(position).getPn() != null && !"".equals(data.get(position).getPn()) && CommonUtils.isAppInstalled(context, data.get(position).getPn())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(data.get(position).getDeepLinkUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // A failed launch falls back to both callbacks.
                        itemListener.onItemClick(position);
                        adClickListener.click(data.get(position), position);
                    }
                } else {
                    itemListener.onItemClick(position);
                    adClickListener.click(data.get(position), position);
                }
            }
        });
    }

    /**
     * 自渲染组图新闻不下载
     */
    public class AdMoreShowHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView imageOne;
        public ImageView imageTwo;
        public ImageView imageThree;
        public TextView contentText;
        public TextView authorText;

        public AdMoreShowHolder(View itemView) {
            super(itemView);
            // Same three image slots as MoreNewsHolder, without a date view.
            contentLayout = itemView.findViewById(R.id.ll_content);
            imageOne = itemView.findViewById(R.id.iv_one);
            imageTwo = itemView.findViewById(R.id.iv_two);
            imageThree = itemView.findViewById(R.id.iv_three);
            contentText = itemView.findViewById(R.id.tv_content);
            authorText = itemView.findViewById(R.id.tv_auther);
        }

    }

    /**
     * Combines the three-slot image logic of bindMoreNews with the ad click flow.
     */
    public void bindAdMoreShow(AdMoreShowHolder adMoreShowHolder, final int position) {
        adMoreShowHolder.contentLayout.setVisibility(View.VISIBLE);
        adMoreShowHolder.authorText.setText(data.get(position).getSource());
        adMoreShowHolder.contentText.setText(data.get(position).getTitle());
        // Slots are reset to GONE before each bind so that a recycled holder shows only this
        // item's images.
        adMoreShowHolder.imageOne.setVisibility(View.GONE);
        adMoreShowHolder.imageTwo.setVisibility(View.GONE);
        adMoreShowHolder.imageThree.setVisibility(View.GONE);
        // With one URL only slot one is shown. A null list shows none.
        if (data.get(position).getImage_urls() != null && data.get(position).getImage_urls().size() > 0) {
            adMoreShowHolder.imageOne.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.get(position).getImage_urls().get(0)).into(adMoreShowHolder.imageOne);
        }
        if (data.get(position).getImage_urls() != null && data.get(position).getImage_urls().size() > 1) {
            adMoreShowHolder.imageTwo.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.get(position).getImage_urls().get(1)).into(adMoreShowHolder.imageTwo);
        }
        if (data.get(position).getImage_urls() != null && data.get(position).getImage_urls().size() > 2) {
            adMoreShowHolder.imageThree.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.get(position).getImage_urls().get(2)).into(adMoreShowHolder.imageThree);
        }

        adMoreShowHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deep link only with a non-empty URL and package name and an installed app.
                if (data.get(position).getDeepLinkUrl() != null && !data.get(position).getDeepLinkUrl().equals("") && data.get(position).getPn() != null && !"".equals(data.get(position).getPn()) && CommonUtils.isAppInstalled(context, data.get(position).getPn())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(data.get(position).getDeepLinkUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // A failed launch falls back to both callbacks.
                        itemListener.onItemClick(position);
                        adClickListener.click(data.get(position), position);
                    }
                } else {
                    itemListener.onItemClick(position);
                    adClickListener.click(data.get(position), position);
                }
            }
        });
    }

    /**
     * 自渲染组图新闻   下载
     */
    public class AdMoreDownHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView imageOne;
        public ImageView imageTwo;
        public ImageView imageThree;
        public TextView contentText;
        public TextView authorText;
        public TextView downText;

        public AdMoreDownHolder(View itemView) {
            super(itemView);
            // Three image slots plus tv_down, the download button.
            contentLayout = itemView.findViewById(R.id.ll_content);
            imageOne = itemView.findViewById(R.id.iv_one);
            imageTwo = itemView.findViewById(R.id.iv_two);
            imageThree = itemView.findViewById(R.id.iv_three);
            contentText = itemView.findViewById(R.id.tv_content);
            authorText = itemView.findViewById(R.id.tv_auther);
            downText = itemView.findViewById(R.id.tv_down);
        }
    }


    /**
     * Group-image ad with a download button. As in bindAdSmallDown, the button's label and enabled
     * state are left as the layout sets them.
     */
    public void bindAdMoreDown(AdMoreDownHolder adMoreDownHolder, final int position) {
        adMoreDownHolder.contentLayout.setVisibility(View.VISIBLE);
        adMoreDownHolder.authorText.setText(data.get(position).getSource());
        adMoreDownHolder.contentText.setText(data.get(position).getTitle());

        // Reset before showing slots so that images from a previously bound item do not linger.
        adMoreDownHolder.imageOne.setVisibility(View.GONE);
        adMoreDownHolder.imageTwo.setVisibility(View.GONE);
        adMoreDownHolder.imageThree.setVisibility(View.GONE);
        // Each slot appears only if the URL list reaches its index, up to three.
        if (data.get(position).getImage_urls() != null && data.get(position).getImage_urls().size() > 0) {
            adMoreDownHolder.imageOne.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.get(position).getImage_urls().get(0)).into(adMoreDownHolder.imageOne);
        }
        if (data.get(position).getImage_urls() != null && data.get(position).getImage_urls().size() > 1) {
            adMoreDownHolder.imageTwo.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.get(position).getImage_urls().get(1)).into(adMoreDownHolder.imageTwo);
        }
        if (data.get(position).getImage_urls() != null && data.get(position).getImage_urls().size() > 2) {
            adMoreDownHolder.imageThree.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.get(position).getImage_urls().get(2)).into(adMoreDownHolder.imageThree);
        }

        // The button's listener consumes its taps and passes them to downApk, separate from the
        // row click.
        adMoreDownHolder.downText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adClickListener.downApk(data.get(position), position);
            }
        });
        adMoreDownHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same stricter deep-link check as the other small and group ad binds.
                if (data.get(position).getDeepLinkUrl() != null && !data.get(position).getDeepLinkUrl().equals("") && data.get(position).getPn() != null && !"".equals(data.get(position).getPn()) && CommonUtils.isAppInstalled(context, data.get(position).getPn())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(data.get(position).getDeepLinkUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // If the launch throws, the tap falls back to itemListener and
                        // adClickListener.click, as when there is no deep link.
                        itemListener.onItemClick(position);
                        adClickListener.click(data.get(position), position);
                    }
                } else {
                    itemListener.onItemClick(position);
                    adClickListener.click(data.get(position), position);
                }
            }
        });
    }

}
