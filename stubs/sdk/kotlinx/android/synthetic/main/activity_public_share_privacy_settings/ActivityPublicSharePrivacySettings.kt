/*
 * Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions, gone from Kotlin 2): the view
 * properties of layout activity_public_share_privacy_settings that the project reads on an Activity,
 * each looked up by id on every read (no view cache).
 */
package kotlinx.android.synthetic.main.activity_public_share_privacy_settings

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.widget.ManualToggleSwitch

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.rg_recover_settings: RadioGroup get() = findViewById(R.id.rg_recover_settings)
val Activity.rb_private: RadioButton get() = findViewById(R.id.rb_private)
val Activity.rb_public_view: RadioButton get() = findViewById(R.id.rb_public_view)
val Activity.rb_public_download: RadioButton get() = findViewById(R.id.rb_public_download)
val Activity.public_settings_container: View get() = findViewById(R.id.public_settings_container)
val Activity.require_password_switch: ManualToggleSwitch get() = findViewById(R.id.require_password_switch)
val Activity.password_info_container: View get() = findViewById(R.id.password_info_container)
val Activity.enable_expire_date_switch: ManualToggleSwitch get() = findViewById(R.id.enable_expire_date_switch)
val Activity.expiration_info_container: View get() = findViewById(R.id.expiration_info_container)
val Activity.tv_expiration_info: TextView get() = findViewById(R.id.tv_expiration_info)
