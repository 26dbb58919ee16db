/*
 * Shows an app-update dialog for an UpdateInfo carried in the fragment arguments, reporting a
 * visit event when its view is built and click events on its buttons. Pressing update hides that
 * button and shows a progress bar while downloadFile runs in the fragment's lifecycle scope. A
 * non-null download result reveals the install button; a null result brings the update button back
 * for another try. Closing is offered only when the update is not forced, and it stores the close
 * time in SPUtils.
 */
package com.garrezo.business.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.garrezo.business.main.databinding.FragmentSelfUpdateBinding
import com.garrezo.business.main.home.bean.UpdateInfo
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.id
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.eventtrack.visitEvent
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.utils.SPUtils
import java.io.File
import kotlinx.coroutines.launch
import unnamed.ProgressListener
import unnamed.downloadFile

/**
 * Preference key under which the close button stores the current time in epoch milliseconds.
 */
const val UPGRADE_NOTICE_TIME = "upgrade_notice_time"

class SelfUpdateFragment() : AppCompatDialogFragment() {
        // The info rides in the arguments, so the dialog is rebuilt with it after a rotation.
        constructor(info: UpdateInfo) : this() {
            arguments = Bundle().apply { putSerializable("info", info) }
        }
        /**
         * Read again from the arguments on every access; requireArguments throws if the
         * no-argument constructor was used without arguments being set.
         */
        private val info get() = requireArguments().getSerializable("info") as UpdateInfo
        private var _binding: FragmentSelfUpdateBinding?= null
        /**
         * Throws if used before onCreateView assigns _binding.
         */
        private val binding get() = _binding!!

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            visitEvent().content("更新弹窗").report()
            _binding = FragmentSelfUpdateBinding.inflate(inflater, container, false)
            // Zero padding and a transparent background let the inflated layout fill the dialog
            // window.
            dialog?.window!!.apply {
                decorView.setPadding(0, 0, 0, 0)
                attributes = attributes
                setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), android.R.color.transparent))
            }

            // One check drives both back-press cancelling and the close icon: isForce "2" blocks
            // both, and any other value allows both.
            isCancelable = info.isForce != "2"
            binding.closeIv.isVisible = info.isForce != "2"

            binding.closeIv.clickSafety {
                clickEvent().content("关闭更新弹窗人数").id(info.id).report()
                // The timestamp is written before dismiss.
                SPUtils.put(UPGRADE_NOTICE_TIME, System.currentTimeMillis())
                dismiss()
            }
            binding.content.text = info.upgrade_info
            binding.verLabel.text = info.version
            binding.updateBtn.clickSafety {
                clickEvent().content("点击下载更新").type(info.isForce).id(info.id).report()
                lifecycleScope.launch {
                    binding.updateBtn.isVisible = false
                    binding.progressContainer.isVisible = true
                    binding.installBtn.isVisible = false
                    // Views are switched before the download starts, so only the progress
                    // container is visible while it runs.
                    downloadFile(info.url, object : ProgressListener {
                        override fun onChange(
                            url: String,
                            bytesRead: Long,
                            contentLength: Long,
                            done: Boolean,
                        ) {
                            // Percent of bytes received, e.g. 512 of 2048 bytes gives 25.
                            binding.progress.progress = (bytesRead.toFloat() * 100 / contentLength).toInt()
                        }
                    })
                        ?.let {
                            binding.progressContainer.isVisible = false
                            binding.updateBtn.isVisible = false
                            binding.installBtn.isVisible = true
                        } ?: run {
                            binding.progressContainer.isVisible = false
                            binding.updateBtn.isVisible = true
                        }
                }
            }
            binding.installBtn.clickSafety {
                // Installs the file named "apk" in the app cache directory, not the value returned
                // by downloadFile.
                AppUtils.installApp(File(Injector.applicationContext.cacheDir, "apk"))
            }
            return binding.root
        }
    }
