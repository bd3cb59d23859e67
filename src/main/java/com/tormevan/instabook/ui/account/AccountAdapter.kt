/*
 * RecyclerView adapter for the account screen. It keeps its own copy of the SettingsItem list,
 * maps each item to one of five view types and creates a matching holder. The profile and login
 * rows are built by hand from their layouts; the others come from generated bindings. Taps go to
 * AccountListener: list rows pass their SettingsListItem to onItemClick, and the login button
 * calls onSignOut. The profile row reads AppSession.user at bind time and draws its avatar after
 * layout.
 */
package com.tormevan.instabook.ui.account

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.button.MaterialButton
import com.tormevan.instabook.R
import com.tormevan.instabook.model.SettingsItem
import com.tormevan.instabook.model.SettingsListItem
import app.binding.ButtonRowBinding
import app.binding.FooterBinding
import app.binding.SettingsItemBinding
import app.binding.ThumbnailBinding
import app.session.AppSession
import java.util.ArrayList
import java.util.Locale

class AccountAdapter(listItems: List<SettingsItem>, accountListener: AccountListener) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * The adapter owns a copy, so later changes to the caller's list do not show until updateItems
     * is called.
     */
    private val listItems: ArrayList<SettingsItem>
    val accountListener: AccountListener

    init {
        this.listItems = ArrayList()
        this.listItems.addAll(listItems)
        this.accountListener = accountListener
    }

    fun updateItems(listItems: List<SettingsItem>) {
        this.listItems.clear()
        this.listItems.addAll(listItems)
        // Every row is rebound, with no item animations.
        notifyDataSetChanged()
    }

    // view types: 0 profile, 1 login, 2 header, 3 list item, 4 footer
    override fun getItemViewType(position: Int): Int {
        val item = listItems[position]

        // Profile and Login are matched by equality with their INSTANCE objects; the other kinds
        // are matched by class.
        val viewType: Int = when (item) {
            SettingsItem.Profile.INSTANCE -> 0
            SettingsItem.Login.INSTANCE -> 1
            is SettingsItem.Header -> 2
            is SettingsItem.ListItem -> 3
            is SettingsItem.Footer -> 4
            // SettingsItem is a Java class, so the compiler cannot see that the cases above are all.
            else -> 4
        }
        return viewType
    }

    /**
     * Login (1) and footer (4) rows have nothing to bind. The login text is set once, when its
     * holder is created.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == 0) {
            val profileViewHolder = viewHolder as ProfileViewHolder
            profileViewHolder.bindUser()
        } else if (viewType == 2) {
            val headerItem = listItems[position] as SettingsItem.Header
            val headerViewHolder = viewHolder as HeaderViewHolder
            headerViewHolder.setTitle(headerItem.title)
        } else if (viewType == 3) {
            val listItem = listItems[position] as SettingsItem.ListItem
            val listItemViewHolder = viewHolder as ListItemViewHolder
            listItemViewHolder.bindItem(listItem.listItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val result: ViewHolder

        when (viewType) {
            2 -> result =
                HeaderViewHolder(SettingsItemBinding.inflate(inflater, parent))
            // If btnLogin is missing, this throws an exception that names the resource ID. If the
            // layout root is not a ConstraintLayout, the cast fails.
            1 -> {
                val view = inflater.inflate(R.layout.layout_settings_login_item, parent, false)
                view.apply {
                    val actionButton =
                        ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnLogin)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                        view.resources.getResourceName(R.id.btnLogin)
                            )
                    result = LoginViewHolder(
                        ButtonRowBinding(view as ConstraintLayout, actionButton),
                        this@AccountAdapter
                    )
                }
            }
            // All four IDs must be present in the layout or inflation throws, even though
            // llTitleLay is not passed on to the binding.
            0 -> {
                val view = inflater.inflate(R.layout.layout_settings_profile_item, parent, false)
                val imgProfile =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgProfile)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                    view.resources.getResourceName(R.id.imgProfile)
                        )
                val llTitleLay =
                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTitleLay)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                    view.resources.getResourceName(R.id.llTitleLay)
                        )
                val tvUserEmail =
                    ViewBindings.findChildViewById<TextView>(view, R.id.tvUserEmail)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                    view.resources.getResourceName(R.id.tvUserEmail)
                        )
                val tvUsername =
                    ViewBindings.findChildViewById<TextView>(view, R.id.tvUsername)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                    view.resources.getResourceName(R.id.tvUsername)
                        )
                result = ProfileViewHolder( ThumbnailBinding(view as ConstraintLayout, imgProfile, tvUserEmail, tvUsername))
            }
            3 -> result =
                ListItemViewHolder(SettingsItemBinding.inflate(inflater, parent))
            else -> result =
                FooterViewHolder(FooterBinding.inflate(inflater, parent))
        }

        return result
    }

    override fun getItemCount(): Int {
        return this.listItems.size
    }

    class ProfileViewHolder(private val binding: ThumbnailBinding) :
        ViewHolder(binding.root) {

        companion object {

            // Draws a circle with the user's initial, shown for local accounts or when the photo fails
            private fun loadAvatar(profileViewHolder: ProfileViewHolder) {
                val imageView = profileViewHolder.binding.thumbnailImage
                val user = AppSession.user

                // The name shrinks to at most one character, or to an empty string when the user
                // or the name is null or empty.
                var name = user?.name?.firstOrNull()?.toString().orEmpty()
                val color =
                    ContextCompat.getColor(
                        profileViewHolder.itemView.context,
                        R.color.placeholder_error_profile
                    )

                // A width of 0 would make createBitmap throw. This is why bindUser defers the call
                // with post until the view has been laid out.
                val size = imageView.width

                val shapeCreator = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(shapeCreator)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)

                paint.color = color
                paint.style = Paint.Style.FILL

                // For example, a width of 120 gives half = 60: a circle of radius 60 centred at
                // (60, 60), and text 60 px high.
                val half = size / 2f
                canvas.drawCircle(half, half, half, paint)

                val boldFont = TextPaint()
                boldFont.color = Color.WHITE
                boldFont.style = Paint.Style.FILL
                boldFont.isAntiAlias = true
                boldFont.textSize = half
                boldFont.textAlign = Paint.Align.CENTER
                boldFont.isLinearText = true

                val xPos = canvas.width / 2f
                // ascent is negative, so subtracting half of (descent + ascent) moves the baseline
                // down and centres the glyph. With ascent -45 and descent 12, y = 60 + 16.5 =
                // 76.5.
                val yPos = canvas.height / 2f - ((boldFont.descent() + boldFont.ascent()) / 2)

                val locale = Locale.getDefault()
                // Only a lowercase first letter is changed. Title case is used where it differs
                // from upper case, as with some two-letter ligature characters. substring(1) is
                // always empty here because name holds one character at most.
                name = if (name.isNotEmpty() && Character.isLowerCase(name[0])) {
                    val cap = Character.toTitleCase(name[0])
                    if (cap != Character.toUpperCase(name[0])) {
                        StringBuilder().append(cap).toString() + name.substring(1)
                    } else {
                        // Upper-casing depends on the default locale; in Turkish, for example, i
                        // becomes İ.
                        StringBuilder().append(name.substring(0, 1).uppercase(locale)).append(name.substring(1)).toString()
                    }
                } else {
                    name
                }

                canvas.drawText(name, xPos, yPos, boldFont)

                val drawable = BitmapDrawable(imageView.resources, shapeCreator)

                var isLocal = false

                user?.let {
                    // socialMediaType 1 counts as local: the initial is drawn at once and no photo
                    // is requested.
                    if (it.socialMediaType == 1) {
                        isLocal = true
                    }
                }

                if(isLocal) {

                    profileViewHolder.binding.thumbnailImage.setImageDrawable(drawable)
                } else {
                    // The photo is cropped to a circle, with ic_account shown while it loads. The
                    // initial drawable appears if the load fails, which includes a null photo URL.
                    Glide.with(profileViewHolder.itemView.context)
                        .load(user?.profilePhoto)
                        .transform(CircleCrop())
                        .placeholder(R.drawable.ic_account)
                        .error(drawable)
                        .into(profileViewHolder.binding.thumbnailImage)
                }
            }
        }

        fun bindUser() {
            val user = AppSession.user
            binding.nameText.text = user?.name
            binding.detailText.text = user?.email
            // Posting runs the avatar drawing after the current layout pass, so the image view has
            // its width.
            itemView.post { loadAvatar(this) }
        }
    }

    class LoginViewHolder(private val binding: ButtonRowBinding, adapter: AccountAdapter) :
        ViewHolder(binding.root) {

        init {
            // The text is read from appContent once, when the holder is created. If it is null,
            // the button has no text.
            val actionText : String? = AppSession.appContent?.signInOrsignUp?.localizedText
            binding.actionButton.text = actionText
            binding.actionButton.setOnClickListener {
                adapter.accountListener.onSignOut()
            }
        }

        companion object {
            const val LOGIN_VIEW_TYPE = 0
        }
    }

    class HeaderViewHolder(private val binding: SettingsItemBinding) :
        ViewHolder(binding.root) {

        init {
            // INVISIBLE keeps the arrow's space, so header titles line up with list item titles.
            binding.arrowImage.visibility = View.INVISIBLE
            val font = ResourcesCompat.getFont(this.itemView.context, R.font.avenir_black)
            binding.titleText.setTypeface(font)
        }

        fun setTitle(title: String?) {
            binding.titleText.text = title
        }
    }

    /**
     * An inner class, so it can read the adapter's listItems and accountListener.
     */
    inner class ListItemViewHolder(private val binding: SettingsItemBinding) :
        ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(view: View?) {
            // The position is NO_POSITION when the row was removed or the data changed before the
            // next layout. The tap is then ignored.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            // This cast works only because the holder is created just for view type 3, which is a
            // ListItem.
            val settingsItem = listItems[bindingAdapterPosition] as SettingsItem.ListItem

            accountListener.onItemClick(settingsItem.listItem)
        }

        init {
            val font = ResourcesCompat.getFont(this.itemView.context, R.font.avenir_book)
            binding.titleText.setTypeface(font)
            itemView.setOnClickListener(this)
        }

        fun bindItem(settingsListItem: SettingsListItem) {
            binding.titleText.text = settingsListItem.title

            // Both branches set the arrow and the alpha because holders are recycled. Without
            // that, the dimmed sign-out look would carry over to other rows.
            if (settingsListItem === SettingsListItem.SIGN_OUT) {
                binding.arrowImage.visibility = View.INVISIBLE
                binding.titleText.alpha = 0.5f
            } else {
                binding.arrowImage.visibility = View.VISIBLE
                binding.titleText.alpha = 1.0f
            }
        }
    }

    /**
     * Footers show no item data and are never bound.
     */
    class FooterViewHolder(private val binding: FooterBinding) :
        ViewHolder(binding.root)
}
