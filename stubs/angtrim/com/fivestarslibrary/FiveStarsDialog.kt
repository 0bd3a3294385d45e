// Stand-in replacement for the FiveStarsDialog library (angtrim.com.fivestarslibrary),
// written for this project; it covers only what the app calls.
package angtrim.com.fivestarslibrary

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

interface NegativeReviewListener {
    fun onNegativeReview(stars: Int)
}

interface ReviewListener {
    fun onReview(stars: Int)
}

class FiveStarsDialog(private val context: Context, private val supportEmail: String) {
    private var rateText: String = "How much do you love our app?"
    private var title: String = "Rate this app"
    private var forceMode = false
    private var upperBound = 4
    private var negativeReviewListener: NegativeReviewListener? = null
    private var reviewListener: ReviewListener? = null

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun setRateText(rateText: String): FiveStarsDialog = apply { this.rateText = rateText }
    fun setTitle(title: String): FiveStarsDialog = apply { this.title = title }
    fun setForceMode(forceMode: Boolean): FiveStarsDialog = apply { this.forceMode = forceMode }
    fun setUpperBound(bound: Int): FiveStarsDialog = apply { this.upperBound = bound }
    fun setNegativeReviewListener(listener: NegativeReviewListener): FiveStarsDialog =
        apply { this.negativeReviewListener = listener }
    fun setReviewListener(listener: ReviewListener): FiveStarsDialog =
        apply { this.reviewListener = listener }

    /** Counts this call; shows the dialog from the [numberOfAccess]-th call on unless "Never" was chosen. */
    fun showAfter(numberOfAccess: Int) {
        val count = prefs.getInt(KEY_COUNT, 0) + 1
        prefs.edit().putInt(KEY_COUNT, count).apply()
        if (prefs.getBoolean(KEY_DISABLED, false)) return
        if (count >= numberOfAccess) show()
    }

    private fun show() {
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val textView = TextView(context).apply { text = rateText }
        val ratingBar = RatingBar(context).apply {
            numStars = 5
            stepSize = 1f
            rating = 0f
        }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, 0)
            addView(textView)
            addView(ratingBar, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(layout)
            .setCancelable(!forceMode)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                onRated(ratingBar.rating.toInt())
            }
            .setNegativeButton("Not now") { dialog, _ -> dialog.dismiss() }
            .setNeutralButton("Never") { dialog, _ ->
                prefs.edit().putBoolean(KEY_DISABLED, true).apply()
                dialog.dismiss()
            }
            .create()
            .apply { setCanceledOnTouchOutside(!forceMode) }
            .show()
    }

    private fun onRated(stars: Int) {
        // A rating at or below upperBound only calls the negative listener here, and does nothing
        // without one; the library instead opens an email to supportEmail, which this stub never
        // uses.
        if (stars <= upperBound) {
            negativeReviewListener?.onNegativeReview(stars)
        } else {
            reviewListener?.onReview(stars)
            openMarket()
        }
    }

    private fun openMarket() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
    }

    private companion object {
        const val PREFS_NAME = "five_stars_dialog"
        const val KEY_COUNT = "show_after_count"
        const val KEY_DISABLED = "disabled"
    }
}
