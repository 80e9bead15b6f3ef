/*
 * Shows one modal screen: a toolbar with a title, optional leading and trailing action items, and
 * a content view built by a factory the view model supplies. onCreate registers the modal with its
 * uuid argument, applies the view model's theme and sends back presses to navigateBack.
 * onCreateView inflates the layout, adds the content and collects view model flows. Those flows
 * update the title and action items, and handle dismiss and back events by closing through the
 * activity-scoped view model or by removing this fragment. onDestroy invokes the view model's
 * onDismiss only when the fragment is being removed or the activity is finishing.
 */
package com.cylanix.core.libs.modalpresenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.databinding.FragmentModalContentBinding
import com.cylanix.formation.icons.R as IconsR
import com.cylanix.formation.views.R as ViewsR
import icons.IconResources
import resources.ResourceCompat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.os.Bundle

internal class ModalContentFragment : Fragment() {

    private val viewModel: ModalContentViewModel by viewModels()
    private val activityViewModel: ModalActivityViewModel by activityViewModels()

    private var binding: FragmentModalContentBinding? = null

    /**
     * requireArguments throws if the fragment has no arguments, and a missing key yields an empty
     * string.
     */
    private val uuid: String
        get() = requireArguments().getString("UUID_KEY") ?: ""

    private fun applyStatusBar() {
        val toolbar = binding?.toolbar ?: return

        // Keeps the existing left, right and bottom padding and only raises the top padding to the
        // system bar inset. Returning CONSUMED stops the insets from reaching the toolbar's
        // children.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, windowInsets ->
            val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                view.paddingLeft,
                statusBarInsets.top,
                view.paddingRight,
                view.paddingBottom,
            )
            WindowInsetsCompat.CONSUMED
        }

        // A back arrow appears only when this modal is nested and the parent manager holds more
        // than one fragment, so there is a screen to return to.
        if (viewModel.isNested() && parentFragmentManager.fragments.size > 1) {
            toolbar.navigationIcon =
                ResourceCompat.getDrawable(requireContext(), IconResources.NAVIGATION_BACK_ICON)
            toolbar.setNavigationIconTint(
                ResourceCompat.getColorStateList(requireContext(), ViewsR.color.core_white).defaultColor,
            )
            toolbar.setNavigationOnClickListener {
                viewModel.navigateBack()
            }
        }
    }

    private fun renderLeadingActionItem(actionItem: ActionItem?) {
        val binding = this.binding ?: return
        // The leading container is hidden (gone) in nested mode, where the toolbar's back arrow is
        // used instead, and when the item is null or None.
        binding.leadingActionButtonContainer
            .isVisible = !viewModel.isNested() && actionItem != null && actionItem !is ActionItem.None
        binding.leadingActionIcon.isVisible =
            actionItem is ActionItem.CloseIcon || actionItem is ActionItem.Asset
        binding.leadingActionButton.isVisible = actionItem is ActionItem.Text
        binding.leadingCustomActionItemContainer
            .isVisible = actionItem is ActionItem.CustomView

        binding.leadingActionButton.text = (actionItem as? ActionItem.Text)?.text ?: ""

        // Items other than CloseIcon and Asset give resource 0 and no description. The icon is
        // hidden in those cases anyway.
        val (src, alt) = when (actionItem) {
            is ActionItem.CloseIcon -> IconsR.drawable.ic_cross to context?.getString(R.string.close)
            is ActionItem.Asset -> actionItem.src to actionItem.alt
            else -> 0 to null
        }
        binding.leadingActionIcon.setImageResource(src)
        binding.leadingActionIcon.contentDescription = alt

        // Old children are removed before adding, so repeated emissions don't stack custom views.
        // The else branch clears a custom view left over from an earlier item.
        if (actionItem is ActionItem.CustomView) {
            binding.leadingCustomActionItemContainer.removeAllViews()
            binding.leadingCustomActionItemContainer.addView(actionItem.getView(requireContext()))
        } else {
            binding.leadingCustomActionItemContainer.removeAllViews()
        }
    }

    private fun renderTrailingActionItem(actionItem: ActionItem?) {
        val binding = this.binding ?: return
        // The trailing slot keeps its space when empty so the title stays centred
        binding.trailingActionButtonContainer.isInvisible =
            actionItem == null || actionItem is ActionItem.None
        // Unlike the leading slot, the trailing slot is not hidden in nested mode.
        binding.trailingActionIcon.isInvisible =
            !(actionItem is ActionItem.CloseIcon || actionItem is ActionItem.Asset)
        binding.trailingActionButton.isVisible = actionItem is ActionItem.Text
        binding.trailingCustomActionItemContainer.isVisible = actionItem is ActionItem.CustomView

        binding.trailingActionButton.text = (actionItem as? ActionItem.Text)?.text ?: ""

        val (src, alt) = when (actionItem) {
            is ActionItem.CloseIcon -> IconsR.drawable.ic_cross to context?.getString(R.string.close)
            is ActionItem.Asset -> actionItem.src to actionItem.alt
            else -> 0 to null
        }
        binding.trailingActionIcon.setImageResource(src)
        binding.trailingActionIcon.contentDescription = alt

        if (actionItem is ActionItem.CustomView) {
            binding.trailingCustomActionItemContainer.removeAllViews()
            binding.trailingCustomActionItemContainer.addView(actionItem.getView(requireContext()))
        } else {
            binding.trailingCustomActionItemContainer.removeAllViews()
        }
    }

    /**
     * Each listener reads the view model's current item when clicked, not the item that was
     * rendered. This means listeners set once keep matching later flow emissions. The custom view
     * containers get no listener here.
     */
    private fun setActionItemOnClickListeners() {
        val binding = this.binding ?: return
        binding.leadingActionButtonContainer?.setOnClickListener {
            viewModel.onActionItemClicked(viewModel.leadingActionItem)
        }
        binding.leadingActionButton?.setOnClickListener {
            viewModel.onActionItemClicked(viewModel.leadingActionItem)
        }
        binding.leadingActionIcon?.setOnClickListener {
            viewModel.onActionItemClicked(viewModel.leadingActionItem)
        }
        binding.trailingActionButtonContainer?.setOnClickListener {
            viewModel.onActionItemClicked(viewModel.trailingActionItem)
        }
        binding.trailingActionButton?.setOnClickListener {
            viewModel.onActionItemClicked(viewModel.trailingActionItem)
        }
        binding.trailingActionIcon?.setOnClickListener {
            viewModel.onActionItemClicked(viewModel.trailingActionItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before theme and getContentFactory are read from the view model.
        viewModel.onModalCreated(uuid)
        // force = true lets the style override attributes the theme already defines.
        context?.theme?.applyStyle(viewModel.theme, true)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.navigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentModalContentBinding.inflate(layoutInflater)

        // requireNotNull throws if the view model has no content factory.
        binding?.content?.addView(requireNotNull(viewModel.getContentFactory()).invoke(requireContext()))

        applyStatusBar()

        // Collection uses the fragment's lifecycleScope, not the view's, so it can outlive
        // onDestroyView. The null-safe binding access and the render methods' early return skip
        // updates while no view exists.
        viewModel.titleTextFlow
            .onEach { binding?.title?.text = it }
            .launchIn(lifecycleScope)

        viewModel.onDismissModal
            .onEach {
                activityViewModel.dismiss()
            }
            .launchIn(lifecycleScope)

        viewModel.onNavigateBack
            .onEach {
                // With one fragment or none left, going back closes the whole modal. Otherwise
                // only this fragment is removed, which reveals the previous one.
                if (parentFragmentManager.fragments.size <= 1) {
                    activityViewModel.dismiss()
                } else {
                    parentFragmentManager.beginTransaction()
                        .remove(this)
                        .commit()
                }
            }
            .launchIn(lifecycleScope)

        viewModel.leadingActionItemFlow
            .onEach {
                renderLeadingActionItem(it)
            }
            .launchIn(lifecycleScope)

        viewModel.trailingActionItemFlow
            .onEach {
                renderTrailingActionItem(it)
            }
            .launchIn(lifecycleScope)

        setActionItemOnClickListeners()

        return binding?.root
    }

    override fun onDestroyView() {
        // Drops the view references once the view is gone, and the flow handlers then see null.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // On a configuration change neither condition holds, so onDismiss fires only when the
        // modal is really going away.
        when {
            isRemoving -> {
                viewModel.onDismiss.invoke()
            }

            activity?.isFinishing == true -> {
                viewModel.onDismiss.invoke()
            }
        }
        super.onDestroy()
    }
}
