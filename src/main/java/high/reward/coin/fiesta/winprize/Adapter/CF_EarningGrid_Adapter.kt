/*
 * Binds a list of CF_Item_HomeDataList entries into grid cells inflated from item_earn_grid, each
 * cell shown in one of two modes. A non-blank fullImage shows only that image, as a Lottie
 * animation or through Glide. Otherwise the content card is filled with an icon, texts, a fading
 * label, colours and, when today's task is incomplete, a lock overlay whose tap shows a Balloon
 * tooltip. Taps on a cell go to the ClickListener with its layout position. One balloon field is
 * shared by all cells and always holds the tooltip built last.
 */
package high.reward.coin.fiesta.winprize.Adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.OnBalloonClickListener

import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeDataList
import high.reward.coin.fiesta.winprize.R
import high.reward.coin.fiesta.winprize.Utils.CF_Common

import kotlin.math.roundToInt

/**
 * items is untyped, so every bind casts its element to CF_Item_HomeDataList; any other element
 * type throws a ClassCastException, which the catch in onBindViewHolder prints, leaving that row
 * unbound.
 */
class CF_EarningGrid_Adapter(
    val activity: AppCompatActivity,
    fadeAnimation: AlphaAnimation,
    val items: List<*>,
    val clickListener: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared across every row, not per cell: each lock tap replaces it, and a balloon click
     * dismisses whichever tooltip the field holds at that moment.
     */
    var balloon: Balloon? = null
    /**
     * Loaded once when the adapter is built; if getFont gives null, the typeface!! in the tooltip
     * throws and the catch around it skips the tooltip.
     */
    val typeface: Typeface? = ResourcesCompat.getFont(activity, R.font.lexend_semibold)
    /**
     * The same Animation instance is started on every labelled row, so all visible labels fade in
     * step.
     */
    val fadeAnimation : Animation = fadeAnimation

    /**
     * Looks up every child view once, when the holder is created, so binds reuse these references
     * on recycled cells.
     */
    inner class SavedHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val progressBar : ProgressBar = view.findViewById(R.id.progressBar)
        val icon: ImageView = view.findViewById(R.id.ivIcon)
        val lottieIcon: LottieAnimationView = view.findViewById(R.id.ivLottie)
        val detailsLayout: LinearLayout = view.findViewById(R.id.layoutViewDetails)
        val titleText: TextView = view.findViewById(R.id.lblTitle)
        val subTitleText: TextView = view.findViewById(R.id.lblSubTitle)
        val noteText: TextView = view.findViewById(R.id.tvNote)
        val lockLayout: LinearLayout = view.findViewById(R.id.layoutLock)
        val labelText: TextView = view.findViewById(R.id.tvLabel)
        val contentCard : CardView = view.findViewById(R.id.cardContent)
        val contentLayout : LinearLayout = view.findViewById(R.id.layoutContent)
        val iconLayout : RelativeLayout = view.findViewById(R.id.layoutIcon)

        /**
         * These views belong to full-image mode, which replaces the content card whenever the item
         * has a fullImage.
         */
        val fullImage: ImageView = view.findViewById(R.id.ivIconFullImage)
        val fullLottie: LottieAnimationView = view.findViewById(R.id.ivLottieFullImage)
        val fullProgressBar : ProgressBar = view.findViewById(R.id.progressBarFullImage)
        val fullImageCard : RelativeLayout = view.findViewById(R.id.cardFullImage)

        override fun onClick(view: View) {
            // layoutPosition is the position as currently laid out, which can lag the adapter's
            // data while updates are still pending.
            clickListener.onItemClick(layoutPosition, view)
        }

        init {
            view.setOnClickListener(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the cell itself; parent is passed
        // only so the layout params resolve.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_earn_grid, parent, false)
        return SavedHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Every cell comes from onCreateViewHolder as a SavedHolder, so this cast holds for
            // any holder the adapter itself made.
            val viewHolder = holder as SavedHolder

            // The mode is chosen per bind, and both branches set both cards' visibility, so a
            // recycled cell never shows the other mode's card.
            if(CF_Common.isBlank((items[position] as CF_Item_HomeDataList).fullImage)){
                viewHolder.fullImageCard.visibility = View.GONE
                viewHolder.contentCard.visibility = View.VISIBLE

                // The branch below shows the view of this item's icon; a blank icon shows none, and
                // no spinner, rather than the icon of the cell's last item.
                viewHolder.icon.visibility = View.INVISIBLE
                viewHolder.lottieIcon.visibility = View.INVISIBLE
                // A blank icon hides the spinner at once; with an icon, the Lottie branch hides it
                // when loading starts and the Glide branch when loading ends.
                if (CF_Common.isBlank((items[position] as CF_Item_HomeDataList).icon)) viewHolder.progressBar.visibility = View.GONE
                if(!CF_Common.isBlank((items[position] as CF_Item_HomeDataList).icon)){
                    // The match is case-sensitive and at the end only: "a.json" plays as Lottie,
                    // while "a.JSON" or "a.json?v=2" goes to Glide as a bitmap.
                    if((items[position] as CF_Item_HomeDataList).icon.endsWith(".json")){
                        viewHolder.icon.visibility = View.INVISIBLE
                        viewHolder.lottieIcon.visibility = View.VISIBLE
                        CF_Common.loadLottieFromUrl(viewHolder.lottieIcon, (items[position] as CF_Item_HomeDataList).icon)
                        // The icon animation loops for as long as the cell is shown.
                        viewHolder.lottieIcon.repeatCount = LottieDrawable.INFINITE
                        viewHolder.progressBar.visibility = View.GONE
                    }
                    else {
                        viewHolder.icon.visibility = View.VISIBLE
                        viewHolder.lottieIcon.visibility = View.INVISIBLE
                        // override makes Glide decode the bitmap at the dim_56 pixel size in both
                        // dimensions rather than at the view's measured size.
                        Glide.with(activity).asBitmap()
                            .load((items[position] as CF_Item_HomeDataList).icon).override(
                                activity.resources.getDimensionPixelSize(R.dimen.dim_56),
                                activity.resources.getDimensionPixelSize(R.dimen.dim_56)
                            )
                            .listener(object : RequestListener<Bitmap?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide handle the failure normally. The
                                    // spinner is hidden, as nothing more will load.
                                    viewHolder.progressBar.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any?,
                                    target: Target<Bitmap?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // The spinner is cleared once the bitmap is ready. Returning false
                                    // still lets Glide set the bitmap on the view.
                                    viewHolder.progressBar.visibility = View.GONE
                                    return false
                                }
                            }).into(viewHolder.icon)
                    }
                }
                // The three texts are set on every bind, so a recycled cell never keeps the
                // previous item's title, subtitle or note.
                viewHolder.titleText.text = (items[position] as CF_Item_HomeDataList).title
                viewHolder.subTitleText.text = (items[position] as CF_Item_HomeDataList).subTitle
                viewHolder.noteText.text = (items[position] as CF_Item_HomeDataList).note

                // A blank label is made invisible and its animation cleared, so a recycled cell
                // stops the fade it started for an earlier item.
                if (!CF_Common.isBlank((items[position] as CF_Item_HomeDataList).label)) {
                    viewHolder.labelText.text = (items[position] as CF_Item_HomeDataList).label
                    viewHolder.labelText.visibility = View.VISIBLE
                    viewHolder.labelText.startAnimation(fadeAnimation)
                }
                else {
                    viewHolder.labelText.visibility = View.INVISIBLE
                    viewHolder.labelText.clearAnimation()
                }

                // Color.parseColor throws IllegalArgumentException on blank or malformed text. Such a
                // colour leaves the card's colour as it was, and the rest of this row still binds.
                runCatching { Color.parseColor((items[position] as CF_Item_HomeDataList).iconBGColor) }.onSuccess { viewHolder.contentCard.setCardBackgroundColor(it) }

                // Unlike the runCatching above, a malformed non-blank bgColor throws here; the
                // outer catch then skips the lock and icon-background steps for this row.
                if(!CF_Common.isBlank((items[position] as CF_Item_HomeDataList).bgColor)){
                    val background: Drawable =
                        ContextCompat.getDrawable(activity, R.drawable.rectangle_white_round)!!
                    // SRC_IN keeps the rounded rectangle's shape and replaces its pixels with the
                    // item's colour.
                    background.colorFilter = PorterDuffColorFilter(
                        Color.parseColor((items[position] as CF_Item_HomeDataList).bgColor),
                        PorterDuff.Mode.SRC_IN
                    )
                    viewHolder.contentLayout.background = background
                }

                // The lock shows only when isTodayTaskCompleted is exactly "0"; "1", any other
                // text or a blank value hides it.
                if(!CF_Common.isBlank((items[position] as CF_Item_HomeDataList).isTodayTaskCompleted) && (items[position] as CF_Item_HomeDataList).isTodayTaskCompleted.equals("0")){
                    viewHolder.lockLayout.visibility = View.VISIBLE
                    // A new listener is set on every bind and captures this bind's position, so
                    // the tooltip reads the item shown in the cell.
                    viewHolder.lockLayout.setOnClickListener (
                        View.OnClickListener { view ->
                            try {
                                // run makes the activity the receiver, so Balloon.Builder(this)
                                // gets the activity as its context.
                                activity.run {
                                    // Tooltip telling how many tasks unlock this item
                                    val builder = Balloon.Builder(this)
                                    // 10dp is converted to pixels with the system display metrics
                                    // and rounded; at a density of 3.0 the arrow is 30px.
                                    builder.arrowSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        10F, Resources.getSystem().displayMetrics).roundToInt()
                                    builder.arrowOrientation = ArrowOrientation.TOP
                                    builder.arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                                    builder.arrowPosition = 0.5F
                                    builder.textSize = 15.0F
                                    // The corner radius stays a float: 4dp at a density of 3.0
                                    // gives 12.0px.
                                    builder.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        4.0F, Resources.getSystem().displayMetrics)
                                    builder.alpha = 0.9F
                                    builder.textTypefaceObject = typeface!!
                                    // textIsHtml below renders the font tags; with taskCount 5 and
                                    // title "Quiz", it reads "Complete 5 Tasks to UNLOCK Quiz",
                                    // with "5 Tasks" and "UNLOCK" coloured.
                                    builder.text = "Complete <font color='#FFCC66'>" + (items[position] as CF_Item_HomeDataList).taskCount + " Tasks </font> to <font color='#FFCC66'>UNLOCK</font> " + (items[position] as CF_Item_HomeDataList).title
                                    builder.textColor = ContextCompat.getColor(activity, R.color.white)
                                    builder.textIsHtml = true
                                    builder.backgroundColor = ContextCompat.getColor(activity, R.color.black_transparent)
                                    builder.onBalloonClickListener = OnBalloonClickListener {
                                        // The listener reads the shared field when clicked, not
                                        // the balloon built here.
                                        balloon!!.dismiss()
                                    }
                                    builder.balloonAnimation = BalloonAnimation.FADE
                                    if (builder.balloonAnimation == BalloonAnimation.CIRCULAR) {
                                        builder.isFocusable = false
                                    }
                                    // Gives the Balloon library the activity's lifecycle to
                                    // follow.
                                    builder.lifecycleOwner = activity
                                    balloon = builder.build()

                                    // The tooltip opens below the tapped lock layout, with no x or
                                    // y offset.
                                    balloon!!.showAlignBottom(view, 0, 0)
                                }
                            } catch (e: Exception) {
                                // Any failure in building or showing the tooltip is printed, and
                                // no tooltip appears.
                                e.printStackTrace()
                            }
                        }
                    )
                }
                else {
                    // The listener from an earlier bind stays attached, but a GONE view gets no
                    // taps.
                    viewHolder.lockLayout.visibility = View.GONE
                }

                // A blank or malformed iconBGColor leaves this background as it was, as above.
                runCatching { Color.parseColor((items[position] as CF_Item_HomeDataList).iconBGColor) }.onSuccess { viewHolder.detailsLayout.setBackgroundColor(it) }

                // A malformed non-blank iconBGColor throws here, and the outer catch handles it;
                // this is the last step, so no other step is skipped.
                if(!CF_Common.isBlank((items[position] as CF_Item_HomeDataList).iconBGColor)){
                    val background: Drawable =
                        ContextCompat.getDrawable(activity, R.drawable.rectangle_white_round)!!
                    background.colorFilter = PorterDuffColorFilter(
                        Color.parseColor((items[position] as CF_Item_HomeDataList).iconBGColor),
                        PorterDuff.Mode.SRC_IN
                    )
                    viewHolder.iconLayout.background = background
                }
            }
            else{
                // Full-image mode hides the content card entirely, so none of the content-mode
                // steps run for this row.
                viewHolder.fullImageCard.visibility = View.VISIBLE
                viewHolder.contentCard.visibility = View.GONE

                // Here any ".json" substring picks Lottie, unlike the icon's endsWith test:
                // "a.json?v=2" plays as Lottie here but would load through Glide as an icon.
                if((items[position] as CF_Item_HomeDataList).fullImage.contains(".json")){
                    viewHolder.fullImage.visibility = View.GONE
                    viewHolder.fullLottie.visibility = View.VISIBLE
                    CF_Common.loadLottieFromUrl(viewHolder.fullLottie, (items[position] as CF_Item_HomeDataList).fullImage)
                    viewHolder.fullLottie.repeatCount = LottieDrawable.INFINITE
                    viewHolder.fullProgressBar.visibility = View.GONE
                }
                else {
                    viewHolder.fullImage.visibility = View.VISIBLE
                    viewHolder.fullLottie.visibility = View.GONE
                    // No override is given here, so Glide sizes the drawable to the full-image
                    // view.
                    Glide.with(activity).load((items[position] as CF_Item_HomeDataList).fullImage)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A failed load hides the spinner as well, since nothing more will
                                // arrive; returning false lets Glide show its own failure
                                // handling.
                                viewHolder.fullProgressBar.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The full-image spinner is hidden once the image loads, as after a
                                // failure.
                                viewHolder.fullProgressBar.visibility = View.GONE
                                return false
                            }
                        }).into(viewHolder.fullImage)
                }
            }
        } catch (e: Exception) {
            // An exception at any step is printed and the rest of the bind is skipped, leaving the
            // row with whatever was set before it.
            e.printStackTrace()
        }
    }

    /**
     * Receives the layout position and the tapped view; a tap on the lock overlay goes to that
     * overlay's own listener instead.
     */
    interface ClickListener {
        fun onItemClick(position: Int, view: View?)
    }
}
