/*
 * Supplies composable bodies for menu and top-bar slots, picked by kind: a two-entry dropdown
 * menu, two text labels, and a click modifier. target is a Context for kinds 0 to 2 and a
 * no-argument action for the modifier body, while p1 is cast to the scope or Modifier that slot
 * expects, so a wrong type throws.
 */
package app.pager

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dual.lqkek.flight.R

internal class MenuContent(private val target: Any, private val kind: Int) : @Composable (Any?) -> Any {

    @Composable
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val scope = p1 as ColumnScope
                val context = target as Context
                // The first entry opens the fixed web page through OpenStoreOrPolicyAction kind 0;
                // after the divider, the second entry opens the store listing through kind 1.
                DropdownMenuItem(text = { ComposableLambdaHolder(context, index = 0)() },
                    onClick = OpenStoreOrPolicyAction(context, 0),
                    leadingIcon = { PrivacyIconWithLabel(context)() })
                HorizontalDivider()
                DropdownMenuItem(text = { ComposableLambdaHolder(context, index = 1)() },
                    onClick = OpenStoreOrPolicyAction(context, 1),
                    leadingIcon = StarRateIconLambda.starRateIcon)
                return Unit
            }

            1 -> {
                val scope = p1 as RowScope
                // Kinds 1 and 2 only read a string resource, and only kind 1 upper-cases it.
                Text(text = (target as Context).getString(R.string.more_title).uppercase())
                return Unit
            }

            2 -> {
                val scope = p1 as RowScope
                Text(text = (target as Context).getString(R.string.appearance_button_label))
                return Unit
            }

            else -> {
                // Body of a composed modifier: clickable without an indication
                val modifier = p1 as Modifier
                // Both values are remembered: the interaction source survives recomposition, and
                // the action wrapper is rebuilt only when target changes; indication null gives
                // taps no visual press feedback.
                val interactionSource = remember { MutableInteractionSource() }
                val clickAction = remember(target) { DelegatingAction(target as () -> Any, 11) }
                return modifier.clickable(interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClick = { clickAction() })
            }
        }
    }
}
