package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.panaustik.syncimagetime.R

/**
 * The app's dialog, set up builder-style: title, message, image, custom view, progress bar, check
 * box and up to three buttons. A button's callback returns true to close the dialog and false to
 * keep it open. Every setter also works on a shown dialog, so it can be turned into a progress
 * dialog in place. With fullWidth the dialog spans the screen.
 */
class MaterialDialog @JvmOverloads constructor(
    context: Context,
    style: DialogStyle,
    cancelable: Boolean,
    canceledOnTouchOutside: Boolean,
    private val fullWidth: Boolean = false
) : AppCompatDialog(context) {
    private val root: View = LayoutInflater.from(context).inflate(R.layout.material_dialog, null)
    private val imageView: ImageView = root.findViewById(R.id.dialogImage)
    private val titleView: TextView = root.findViewById(R.id.dialogTitle)
    private val messageView: TextView = root.findViewById(R.id.dialogMessage)
    private val customFrame: FrameLayout = root.findViewById(R.id.dialogCustom)
    private val progressBar: ProgressBar = root.findViewById(R.id.dialogProgress)
    private val checkView: CheckBox = root.findViewById(R.id.dialogCheck)
    private val buttonIds = intArrayOf(R.id.btnPositive, R.id.btnNegative, R.id.btnNeutral)

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(root)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        style(style)
    }

    fun title(@StringRes res: Int) = title(context.getString(res))

    fun title(text: CharSequence?) = apply { showText(titleView, text) }

    fun message(@StringRes res: Int) = message(context.getString(res))

    fun message(text: CharSequence?) = apply { showText(messageView, text) }

    private fun showText(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    fun image(@DrawableRes res: Int) = apply {
        imageView.setImageResource(res)
        imageView.visibility = View.VISIBLE
    }

    /**
     * Replaces the custom view; null removes it.
     */
    fun customView(view: View?) = apply {
        customFrame.removeAllViews()
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
            customFrame.addView(view)
        }
    }

    fun checkBox(visible: Boolean, checked: Boolean, onChecked: (CompoundButton, Boolean) -> Unit) = apply {
        checkView.visibility = if (visible) View.VISIBLE else View.GONE
        checkView.isChecked = checked
        checkView.setOnCheckedChangeListener(onChecked)
    }

    fun progressMax(max: Int) = apply { progressBar.max = max }

    /**
     * A null value shows a bar that runs until the work is done.
     */
    fun progress(value: Int?) = apply {
        progressBar.isIndeterminate = value == null
        if (value != null) progressBar.progress = value
    }

    /**
     * The style colours the title; Progress shows the progress bar and drops the buttons set so
     * far.
     */
    fun style(style: DialogStyle) = apply {
        val color = when (style) {
            DialogStyle.Warning -> R.color.dialogWarning
            DialogStyle.Success -> R.color.dialogSuccess
            else -> R.color.dialogNormal
        }
        titleView.setTextColor(ContextCompat.getColor(context, color))
        val isProgress = style == DialogStyle.Progress
        progressBar.visibility = if (isProgress) View.VISIBLE else View.GONE
        if (isProgress) for (id in buttonIds) root.findViewById<View>(id).visibility = View.GONE
    }

    fun cancelable(cancelable: Boolean) = apply { setCancelable(cancelable) }

    @JvmOverloads
    fun positiveButton(@StringRes res: Int, onDismiss: (MaterialDialog) -> Boolean = { true }) =
        button(R.id.btnPositive, res, onDismiss)

    @JvmOverloads
    fun negativeButton(@StringRes res: Int, onDismiss: (MaterialDialog) -> Boolean = { true }) =
        button(R.id.btnNegative, res, onDismiss)

    @JvmOverloads
    fun neutralButton(@StringRes res: Int, onDismiss: (MaterialDialog) -> Boolean = { true }) =
        button(R.id.btnNeutral, res, onDismiss)

    fun withOkButton(@StringRes res: Int) = positiveButton(res)

    private fun button(@IdRes id: Int, @StringRes res: Int, onClick: (MaterialDialog) -> Boolean) = apply {
        val button: Button = root.findViewById(id)
        button.setText(res)
        button.visibility = View.VISIBLE
        button.setOnClickListener { if (onClick(this)) dismiss() }
    }

    fun onDismiss(block: () -> Unit) = apply { setOnDismissListener { block() } }

    /**
     * Shows the dialog and returns it.
     */
    fun build() = apply { show() }

    override fun show() {
        super.show()
        if (fullWidth) window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
