/*
 * Binds swipe-feed video items to recycler rows and keeps preload tasks in step with the rows on
 * screen. convert shows either the replay layout or the common layout with tags and a like toggle,
 * and wires tap and share handlers. It also makes sure the item has a video URL, fetching one
 * through VideoRepo on the IO dispatcher when it is blank, and queues that URL with
 * PreloadManager. The bound position is stored in the holder so that onViewDetachedFromWindow can
 * find the same item and remove its preload task. Items are changed in place (videoUrl, like), so
 * that state lives in the list passed in.
 */
package com.garrezo.insurance.video.swipe.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.sina.lib.share.EnumShareDialogType
import com.sina.lib.share.ShareProxyAPIFactory
import com.garrezo.insurance.common.utils.flipVisibility
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.swipe.beans.Content
import com.garrezo.insurance.video.swipe.repo.VideoRepo
import com.garrezo.lib.ext.scope
import com.garrezo.lib.hijack.HostHijack
import com.garrezo.lib.utils.LogUtils
import com.garrezo.videoplayer.cache.PreloadManager

import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwipeVideoAdapter(private val mVideoBeans: MutableList<Content>?) :
    BaseQuickAdapter<Content, SwipeVideoAdapter.ViewHolder>(R.layout.item_swipe_video, mVideoBeans) {

    /**
     * Decodes a drawable for the share card thumbnail using RGB_565, which takes two bytes per
     * pixel instead of four for ARGB_8888.
     */
    private fun decodeResource(context: Context, resId: Int): Bitmap {
        val opts = BitmapFactory.Options()
        opts.inPreferredConfig = Bitmap.Config.RGB_565
        opts.outHeight = 90
        opts.outWidth = 90
        return NBSBitmapFactoryInstrumentation.decodeResource(context.resources, resId, opts)
    }

    override fun convert(holder: ViewHolder, item: Content) {
        LogUtils.i("position: ${holder.absoluteAdapterPosition} ++ ${data.indexOf(item)}++${recyclerView.findViewHolderForAdapterPosition(holder.absoluteAdapterPosition)}")
        //添加时间监听
        holder.mSwipeVideoView.setTimeSHow {
            //切换当前布局的显示状态
            if (item.isReplay) {
                // Only the layout that matches the item's mode is toggled, so a tap never shows
                // the hidden layout of the other mode.
                flipVisibility(holder.llReplay)
            } else {
                flipVisibility(holder.mCommonVideoView)
            }
        }
        //添加缓存任务
        if (item.videoUrl.isNullOrBlank())
            // With no URL yet, the URL is fetched off the main thread in the item view's scope. If
            // the response has no url, no task is queued. The position is read after the fetch, so
            // it reflects the row at that moment.
            holder.itemView.scope.launch(Dispatchers.IO) {
                val response = VideoRepo.getVideoInfo(item.video_id)
                val url = response.data?.url ?: return@launch
                // Caching the URL on the item lets later binds skip the fetch and lets
                // onViewDetachedFromWindow remove the task by the same URL.
                item.videoUrl = url
                PreloadManager.getInstance(context)
                    .addPreloadTask(url, holder.absoluteAdapterPosition)
            }
        else
            PreloadManager.getInstance(context)
                .addPreloadTask(item.videoUrl, holder.absoluteAdapterPosition)
        //分享
        holder.mShare.setOnClickListener {
            LogUtils.i("convert https://test-insur.example#/shareVIdeoPlay?type=2&title=${URLEncoder.encode(item.content, "UTF-8")?:"0"}&videoId=${item.video_id}")
            // Tapping share needs the adapter's context to be an AppCompatActivity, because the
            // dialog is shown through its supportFragmentManager.
            ShareProxyAPIFactory.createLinkShare(
                item.content,
                "我正在看大咖聊保险，实用干货分享给你",
                HostHijack.handleUrl("${HostHijack.H_MAP[HostHijack.hostEnv]}/#/shareVIdeoPlay?type=2&title=${URLEncoder.encode(item.content, "UTF-8")?: "标题"}&videoId=${item.video_id}"),
                decodeResource(context, R.drawable.ic_video_share_bitmap),
                EnumShareDialogType.ALL
            ).showDialog((context as AppCompatActivity).supportFragmentManager)
        }
        //重播与非重播显示不同布局
        if (item.isReplay) {
            //隐藏不应该显示的部分
            visible(holder.llReplay)
            // Replay items hide the common overlay and show only their own title.
            gone(holder.mCommonVideoView)
            holder.mReplayTitle.text = item.content
        } else {
            visible(holder.mCommonVideoView)
            gone(holder.llReplay)
            //添加文本
            holder.mTitle.text = item.content
            holder.mCommonVideoView.addTags(item.tags)
            //喜欢
            holder.mLike.setImageResource(if (item.like) R.drawable.ic_like else R.drawable.ic_unlike)
            // The tap swaps the icon and flips item.like locally. On rebind, the icon chosen from
            // item.like above restores the same state.
            holder.mLike.setOnClickListener {
                if (item.like) {
                    holder.mLike.setImageResource(R.drawable.ic_unlike)
                } else {
                    holder.mLike.setImageResource(R.drawable.ic_like)
                }
                item.like = !item.like
            }
        }
        // This value is read by onViewDetachedFromWindow to index mVideoBeans, so it must match
        // the bound item.
        holder.mPosition = holder.absoluteAdapterPosition
    }

    /**
     * Both title views use the id tvTitle, but they are looked up under different parents
     * (mCommonVideoView and llReplay), so they are separate views.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var mPosition: Int = 0
        var mSwipeVideoView: SwipeVideoView = itemView.findViewById(R.id.swipeVideoView)
        var mCommonVideoView: CommonVideoView = itemView.findViewById(R.id.commonView)
        var llReplay: LinearLayout = itemView.findViewById(R.id.llReplay)
        var mTitle: TextView = mCommonVideoView.findViewById(R.id.tvTitle)
        var mLike: ImageView = mCommonVideoView.findViewById(R.id.aivLike)
        var mShare: ImageView = itemView.findViewById(R.id.aivShare)
        var mThumb: ImageView = mSwipeVideoView.findViewById(R.id.ivThumb)
        var mReplayTitle: TextView = llReplay.findViewById(R.id.tvTitle)
        var mPlayerContainer: FrameLayout = itemView.findViewById(R.id.container)

    }

    /**
     * Requires mVideoBeans to be non-null and mPosition to be within it. If the URL is still
     * blank, it is fetched again before the task is removed.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val currentData = mVideoBeans!![holder.mPosition]
        if (currentData.videoUrl.isNullOrBlank()) {
            holder.itemView.scope.launch(Dispatchers.IO) {
                val response = VideoRepo.getVideoInfo(currentData.video_id)
                val videoUrl = response.data?.url
                // The fetched value may be null, and it is stored and passed to removePreloadTask
                // as is.
                currentData.videoUrl = videoUrl
                PreloadManager.getInstance(context).removePreloadTask(videoUrl)
            }
        } else {
            PreloadManager.getInstance(context).removePreloadTask(currentData.videoUrl)
        }

    }
}
