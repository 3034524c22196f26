/*
 * Shows the bottom bar of a blackboard detail screen, with a comment entry, a like button with its
 * count, and a route from a photo editor back into the comment popup. State is read and changed
 * through a VmBlackBoard held at activity scope. Tapping the input hides this bar and opens the
 * popup, and dismissing the popup shows the bar again. A "toEditor" string event launches the
 * editor, and a non-null returned uri is handed to the popup.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrovan.commonlib.R
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.visible
import com.melrovan.core.ui.widget.leftDrawable
import com.melrovan.utils.LogUtils
import com.melrovan.utils.event.stringObserve
import com.alnolio.app.service.databinding.FragmentSendCommentsBinding
import com.alnolio.app.service.feature.blackboard.VmBlackBoard
import com.alnolio.medias.EditorActivity

class FragmentBottoms : Fragment() {
    private lateinit var binding: FragmentSendCommentsBinding
    /**
     * Because this is scoped to the activity rather than the fragment, sibling fragments of the
     * same activity get the same instance.
     */
    private val vm: VmBlackBoard by lazy {
        ViewModelProvider(requireActivity()).get(VmBlackBoard::class.java)
    }
    private val sendCommentsPop by lazy {
        PopSendComments.obtain(requireActivity())
    }
    private lateinit var photoEditorLauncher: ActivityResultLauncher<Uri>
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSendCommentsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null result, for example from a cancelled editor, is ignored.
        photoEditorLauncher = EditorActivity.registerEditorSingle(this) { uri ->
            uri?.let {
                LogUtils.i("uri:$uri")
                sendCommentsPop.updatePhoto(uri)
            }
        }
        binding.etInput.setSingleClickListener {
            sendCommentsPop.show()
            binding.root.invisible()
        }

        binding.tvZan.setSingleClickListener {
            vm.changeZan()
        }
        // Returns early until blackBoardInfo holds a value, so the count and icon only refresh
        // once info is loaded.
        vm.isZan.observe(viewLifecycleOwner) { zan ->
            val binfo = vm.blackBoardInfo.value ?: return@observe
            binding.tvZan.text = binfo.zanCount()
            binding.tvZan.leftDrawable(
                if (zan) com.alnolio.app.service.R.drawable.sr_ic_zan_yes
                else com.alnolio.app.service.R.drawable.sr_ic_zan_no
            )
        }
        vm.blackBoardInfo.observe(viewLifecycleOwner) {
            // Hides the whole bar while the info is not approved, and a later emission can show it
            // again.
            if (!it.isApproveSuccess) {
                binding.root.gone()
                return@observe
            }
            binding.root.visible()
            if (vm.isSubject) {
                binding.etInput.hint = "答题有机会加学分哦..."
            } else {
                binding.etInput.hint = "说点什么.."
            }
        }
        sendCommentsPop.whenDismiss {
            binding.root.visible()
        }
        stringObserve("toEditor") {
            photoEditorLauncher.launch(Uri.parse(it))
        }
    }

    // Ignores clicks that follow the previous accepted click within 800 ms.
    private inline fun View.setSingleClickListener(crossinline action: () -> Unit) {
        setOnClickListener { v ->
            val last = v.getTag(R.id.key_single_click)
            val now = System.currentTimeMillis()
            // With an accepted click at 1000 ms, a click at 1700 ms (700 apart) is dropped, and
            // one at 1900 ms runs.
            if (last is Long && now - last <= 800L) return@setOnClickListener
            v.setTag(R.id.key_single_click, now)
            action()
        }
    }

}
