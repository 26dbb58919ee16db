/*
 * Shows one video item inside a nested home page: a cover image, an inline player, and buttons to
 * play, pause, toggle sound and open a swipe-video screen. The item's Detail travels as JSON from
 * newInstance through the arguments to onViewCreated, where every listener is wired. Playback
 * starts only from onResume, 400 ms later, through play, which fetches the URL from HomeRepo while
 * the player state is below 2 and resumes otherwise. onPause, onHiddenChanged and onScrollChanged
 * pause the player, and its state callback swaps which controls are visible. Mute lives in HomeVM
 * scoped to the grandparent fragment, so any fragment using that scope sees the same value.
 */
package com.garrezo.business.main.home.ui

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.home.bean.Detail
import com.garrezo.business.main.home.bean.VideoContent
import com.garrezo.business.main.home.repo.HomeRepo
import com.garrezo.business.main.home.vm.HomeVM
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.id
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.lib.ext.clickSafety
import com.garrezo.videoplayer.player.VideoPlayerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InnerVideoFragment : Fragment(), ViewTreeObserver.OnScrollChangedListener {

    /**
     * Scoped to the parent of the parent fragment, so this fragment must sit two fragment levels
     * deep; requireParentFragment throws otherwise.
     */
    private val homeVM: HomeVM by lazy {
        ViewModelProvider(requireParentFragment().requireParentFragment()).get(HomeVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_inner_video, container, false)
    }

    /**
     * Filled in onViewCreated; the later !! uses rely on that having run first.
     */
    private var detail: Detail? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reverses the JSON written by newInstance; requireArguments throws if the fragment was
        // built without arguments.
        detail = Gson().fromJson(requireArguments().getString("detail"), Detail::class.java)
        // Added here and removed in onDestroyView, so scroll checks run only while this view
        // exists.
        view.viewTreeObserver.addOnScrollChangedListener(this)
        ImageLoadFactory.getImageLoader().loadImage(this.view?.findViewById<ImageView>(R.id.cover), detail!!.coverImages)
        requireView().findViewById<View>(R.id.playBtn).clickSafety {
            // Builds a one-item list from this Detail, and index 0 below points at that only item.
            val list = listOf(VideoContent(detail!!.content, detail!!.coverImages, type = "1", tags = emptyList(), video_duration = detail!!.video_duration, video_id = detail!!.videoId))
            val bundle = Bundle().apply {
                putInt("swipe_video_index", 0)
                putString("swipe_video_list", Gson().toJson(list))
            }
            goWithParams("/video/SWIPE_VIDEO", bundle)
            // If name is null, toString sends the text "null" as the title.
            clickEvent().type("6").content("首页_视频").title(detail?.name.toString()).id(detail?.videoId).report()
        }

        requireView().findViewById<View>(R.id.pauseBtn).clickSafety {
            requireView().findViewById<VideoPlayerView>(R.id.playerView).pause()
            // Clearing autoPlay stops onResume from restarting a video the user paused.
            autoPlay = false
        }

        requireView().findViewById<VideoPlayerView>(R.id.playerView).addOnStateChangeListener(object : VideoPlayerView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // State 1 shows only the progress bar and hides the cover, play, pause and
                    // sound buttons.
                    1 -> {
                        requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.cover).visibility = View.GONE
                        requireView().findViewById<View>(R.id.playBtn).visibility = View.GONE
                        requireView().findViewById<View>(R.id.pauseBtn).visibility = View.GONE

                        requireView().findViewById<View>(R.id.voiceBtn).visibility = View.GONE
                    }

                    // State 3 leaves only the pause button visible.
                    3 -> {
                        requireView().findViewById<ImageView>(R.id.cover).visibility = View.GONE
                        requireView().findViewById<View>(R.id.playBtn).visibility = View.GONE
                        requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
                        requireView().findViewById<View>(R.id.pauseBtn).visibility = View.VISIBLE

                        requireView().findViewById<View>(R.id.voiceBtn).visibility = View.GONE

                        // Stop playback again if the page is no longer visible shortly after it started
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(200)
                            if (!isResumed || !view.isShown) {
                                requireView().findViewById<VideoPlayerView>(R.id.playerView).pause()
                            }
                        }
                    }

                    // State 4 shows the play and sound buttons and hides the rest.
                    4 -> {
                        requireView().findViewById<View>(R.id.playBtn).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.cover).visibility = View.GONE
                        requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
                        requireView().findViewById<View>(R.id.pauseBtn).visibility = View.GONE

                        requireView().findViewById<View>(R.id.voiceBtn).visibility = View.VISIBLE
                    }

                    // State 5 changes no visibility; it clears autoPlay so the next onResume does
                    // not play, and resets the player.
                    5 -> {
                        autoPlay = false
                        requireView().findViewById<VideoPlayerView>(R.id.playerView).reset()
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
            }
        })
        requireView().findViewById<View>(R.id.voiceBtn).setOnClickListener {
            // Only flips the shared value; the observer below applies it to the audio stream and
            // the icon.
            homeVM.muteLv.value = homeVM.muteLv.value?.not()
        }
        homeVM.muteLv.observe(this) {
            setMute(it)
        }
    }


    /**
     * Starts true; the pause button and play state 5 are the only places that set it, both to
     * false, and nothing in this class sets it back.
     */
    private var autoPlay = true

    private fun play(detail: Detail) {
        // Needed because play runs 400 ms after onResume, by which time the page may be paused or
        // not shown.
        if (!isResumed || view?.isShown != true) {
            return
        }
        // Example: state 0 or 1 fetches the URL and starts, while state 4 simply resumes the
        // already loaded video.
        if (requireView().findViewById<VideoPlayerView>(R.id.playerView).currentPlayState < 2) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // Runs in the view lifecycle scope, so the fetch is cancelled if the view is
                // destroyed; a null data passes a null URL to setUrl.
                val result = HomeRepo.getVideoInfo(detail.videoId)
                requireView().findViewById<VideoPlayerView>(R.id.playerView).setUrl(result.data?.url)
                requireView().findViewById<VideoPlayerView>(R.id.playerView).start()
            }
        } else
            requireView().findViewById<VideoPlayerView>(R.id.playerView).resume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Hiding a fragment does not call onPause, so the player is paused here too.
            view?.findViewById<VideoPlayerView>(R.id.playerView)?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (autoPlay) {
            lifecycleScope.launch {
                // The delay plus the guard in play lets a quick pause or scroll-away skip
                // autoplay.
                delay(400)
                play(detail!!)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<VideoPlayerView>(R.id.playerView)?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the player's resources while the view still exists, before the scroll listener is
        // removed.
        requireView().findViewById<VideoPlayerView>(R.id.playerView).release()
        view?.viewTreeObserver?.removeOnScrollChangedListener(this)
    }

    // Pauses the player once the page has scrolled fully off screen
    override fun onScrollChanged() {
        if (view == null) return
        val screenLocation = IntArray(2)
        view?.getLocationOnScreen(screenLocation)
        // Example: with height 600, a top y of -600 gives 0 <= 0 and pauses; with a 2340-pixel
        // screen, a top y of 2400 pauses too.
        if (screenLocation[1] + requireView().height <= 0 || screenLocation[1] > requireView().resources.displayMetrics.heightPixels) {
            view?.findViewById<VideoPlayerView>(R.id.playerView)?.pause()
        }
    }

    private fun setMute(mute: Boolean) {
        // Changes the device's music stream, so muting affects all audio on that stream, not only
        // this player.
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (mute) {
            // ADJUST_MUTE and ADJUST_UNMUTE need API 23 (M); older versions fall back to
            // setStreamMute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0)
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true)
            }
            requireView().findViewById<AppCompatImageView>(R.id.voiceBtn).setImageResource(R.drawable.ic_mute)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0)
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false)
            }
            requireView().findViewById<AppCompatImageView>(R.id.voiceBtn).setImageResource(R.drawable.ic_voice)
        }
    }

    companion object {
        /**
         * Only the JSON of detail goes in the arguments, which onViewCreated parses back.
         */
        fun newInstance(detail: Detail): Fragment {
            val args = Bundle()
            val fragment = InnerVideoFragment()
            args.putString("detail", Gson().toJson(detail))
            fragment.arguments = args
            return fragment
        }
    }
}
