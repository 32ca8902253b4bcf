/*
 * Shows a call screen over the lock screen and lets the user answer, reject or end a call, toggle
 * speaker and hold, and type on a keypad. actionStart packs the number and call type into the
 * intent, and setupUI reads them back from the same extra keys. initData picks the look of the
 * screen from a stored ContactDb theme, or from default images, and registers two local receivers
 * that close the screen when a call ends. The live telecom Call comes from
 * CallServiceImplementation in onStart and is shared by the answer, reject and end actions. A
 * main-thread handler drives the call clock, and onDestroy unregisters both receivers.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.provider.ContactsContract
import android.telecom.Call
import android.telecom.VideoProfile
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.data.realm
import com.norralor.colorful.phone.call.screen.themes.database.ContactDb
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivityCallAnswerBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.process.displayImageFromExternalStorage
import com.norralor.colorful.phone.call.screen.themes.process.displayImageFromInternalStorage
import com.norralor.colorful.phone.call.screen.themes.process.getFlashSetting
import com.norralor.colorful.phone.call.screen.themes.process.saveFlashSetting
import com.norralor.colorful.phone.call.screen.themes.service.CallServiceImplementation
import com.norralor.colorful.phone.call.screen.themes.utils.device.Constant
import com.norralor.colorful.phone.call.screen.themes.utils.phone.CallType
import com.norralor.colorful.phone.call.screen.themes.utils.phone.PhoneCallManager
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import io.realm.kotlin.query.RealmResults
import kotlin.system.exitProcess

class CallAnswerActivity : BaseActivity<ActivityCallAnswerBinding>() {
    companion object {
        @JvmStatic
        fun actionStart(context: Context, phoneNumber: String?, callType: CallType?) {
            val intent = Intent(context, CallAnswerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(Intent.EXTRA_MIME_TYPES, callType)
            intent.putExtra(Intent.EXTRA_PHONE_NUMBER, phoneNumber)
            context.startActivity(intent)
        }
    }

    /**
     * Built in initView and released in onDestroy with !!, so it must stay non-null between those
     * two calls.
     */
    private var phoneCallManager: PhoneCallManager? = null
    var broadcastReceiver: BroadcastReceiver? = null
    private var phoneNumber: String? = null
    private var callType: CallType? = null
    /**
     * Read from the "fromappDialer" extra, which actionStart never sets, so it is false when the
     * screen is opened through actionStart.
     */
    var isFromAppDialer: Boolean = false
    /**
     * onDestroy unregisters this without a check, so setupReceivers must have assigned it first,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var callStateReceiver: BroadcastReceiver
    /**
     * answerCall, rejectCall, endCall and the disconnect branch of callStateReceiver all act on
     * this reference.
     */
    private var currentCall: Call? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * clock runnable updates views on the main thread.
     */
    private val callTimeHandler = Handler()
    /**
     * Based on elapsedRealtime, so changing the wall clock during a call does not skew the shown
     * duration.
     */
    private var callStartTime: Long = 0
    private var callTimeUpdater: Runnable? = null
    /**
     * isSpeaker and isHold only record which way the last tap toggled, and nothing here reads them
     * back from the call.
     */
    var isSpeaker = false
    var isHold = false
    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so coming back to the screen picks up whatever call the service
        // holds at that moment.
        currentCall = CallServiceImplementation.getCurrentCall()

    }

    override fun setViewBinding() = ActivityCallAnswerBinding.inflate(LayoutInflater.from(this))

    override fun onResume() {
        super.onResume()
        // The Adjust onResume and onPause calls are paired so the SDK sees when the screen is in
        // the foreground.
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }

    override fun initView() {
        phoneCallManager = PhoneCallManager(this)
        // Input type 0 is InputType.TYPE_NULL, so no soft keyboard opens, and digits reach the
        // field only through keyPressed.
        binding.layoutKeypass.edtPhoneNumber.setRawInputType(0)
        binding.layoutKeypass.edtPhoneNumber.isFocusable = true

        setupUI()

    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The theme is matched against the phone number in the redux store state, not the intent
        // extra. Every ContactDb row is scanned with exact string equality and there is no break,
        // so when two rows share a number the later one in query order wins.
        val state = store.state
        val listThemeDB: RealmResults<ContactDb> = realm.query(ContactDb::class).find()
        var isThemeFound = false
        var theme: ContactDb = ContactDb()
        for (item in listThemeDB) {
            if (item.contactPhone == state.phoneNumber) {
                theme = item
                isThemeFound = true
            }
        }

        if (isThemeFound == true) {
            // Theme images are loaded from internal storage using the values saved in the matched
            // row, and both the contact name and the number are shown.
            displayImageFromInternalStorage(this@CallAnswerActivity, binding.imvAvatar, theme.avatarTheme)
            displayImageFromInternalStorage(this@CallAnswerActivity, binding.imvBackground, theme.backgroundTheme)
            displayImageFromInternalStorage(this@CallAnswerActivity, binding.btnAnswer, theme.btnAnswer)
            displayImageFromInternalStorage(this@CallAnswerActivity, binding.btnReject, theme.btnReject)
            binding.tvName.setText(theme.contactName)
            binding.tvPhoneNumber.setText(theme.contactPhone)

        } else if (isThemeFound == false) {
            // Without a match, default images named avatar_theme, background_theme, icon_answer
            // and icon_reject are loaded, the raw number takes the name slot and the number line
            // is hidden.
            displayImageFromExternalStorage(this@CallAnswerActivity, binding.imvAvatar, "avatar_theme")
            displayImageFromExternalStorage(this@CallAnswerActivity, binding.imvBackground, "background_theme")
            displayImageFromExternalStorage(this@CallAnswerActivity, binding.btnAnswer, "icon_answer")
            displayImageFromExternalStorage(this@CallAnswerActivity, binding.btnReject, "icon_reject")
            binding.tvName.setText(state.phoneNumber)
            binding.tvPhoneNumber.visibility = View.GONE

        }
        // The receivers are registered only after the views are filled, and onDestroy expects both
        // of them to exist.
        setupReceivers()

        registerBroadcast()
    }



    private fun setupReceivers() {
        callStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // -1 equals no Call.STATE_ constant, so an intent without the extra skips both
                // state branches below.
                val callState = intent?.getIntExtra(CallServiceImplementation.EXTRA_CALL_STATE, -1) // Giá trị mặc định là -1 nếu không nhận được

                if (callState == Call.STATE_DISCONNECTED) {
                    // Cuộc gọi đã bị ngắt kết nối, đóng Activity
                    Log.d("CallAnswerActivity", "Call disconnected, finishing activity.")
                    // finish only schedules the close, so the disconnect and timer stop after it
                    // still run in this callback.
                    finish()
                    currentCall?.disconnect()
                   stopCallTimeUpdater()
                }
                if (callState == Call.STATE_DIALING) {
                    // DIALING means an outgoing call, so the in-call controls replace the answer
                    // and reject buttons. The number line gets the contact name, which is an empty
                    // string when the contacts table has no match.
                    binding.tvPhoneNumber.setText(getContactName(phoneNumber, this@CallAnswerActivity))
                    binding.layoutControlCall.root.visibility = View.VISIBLE
                    binding.btnReject.visibility = View.GONE
                    binding.btnHangout.visibility = View.VISIBLE
                    binding.btnAnswer.visibility = View.GONE
                }
                if (intent != null) {
                    // The same action can also carry the DISCONNECT flag, and that flag closes the
                    // screen whatever the state extra says.
                    if (intent.getBooleanExtra(Constant.DISCONNECT, false)) {
                        finish()
                    }
                }
            }
        }
        // Both branches register as RECEIVER_NOT_EXPORTED, so only broadcasts sent from this app's
        // own package reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                this,
                callStateReceiver,
                IntentFilter(CallServiceImplementation.ACTION_CALL_STATE_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            ContextCompat.registerReceiver(
                this,
                callStateReceiver,
                IntentFilter(CallServiceImplementation.ACTION_CALL_STATE_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED

            )
        }
    }

    /**
     * Listens on DISCONNECT_BROADCAST. Every delivery re-adds FLAG_KEEP_SCREEN_ON, and the screen
     * closes only when the DISCONNECT extra is true.
     */
    private fun registerBroadcast() {


        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                if (intent.getBooleanExtra(Constant.DISCONNECT, false)) {
                    finish()
                }
            }
        }


        ContextCompat.registerReceiver(
            this, broadcastReceiver,
            IntentFilter(Constant.DISCONNECT_BROADCAST),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )


    }


    private fun setupUI() {
        // HIDE ACTION BAR
        supportActionBar?.hide()

        // SHOW OVER THE LOCK SCREEN, TURN THE SCREEN ON AND KEEP IT ON
        val flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        window.addFlags(flags)

        if (intent != null) {
            // The number is stored in the field and shown in one step, and a missing extra leaves
            // both null.
            binding.tvPhoneNumber.text = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER).also { phoneNumber = it }
            // The cast gives null when the extra is absent, because the cast targets the nullable
            // type.
            callType = intent.getSerializableExtra(Intent.EXTRA_MIME_TYPES) as CallType?
            isFromAppDialer = intent.getBooleanExtra("fromappDialer", false)
        }
    }

    /**
     * The empty override keeps the back key from closing the screen, so the user leaves only
     * through the call buttons.
     */
    override fun onBackPressed() {

        // DISABLE BACK BUTTON
    }

    override fun onUserLeaveHint() {
    }

    override fun initListener() {
        // Both branches call endCall, so isFromAppDialer has no effect on this button.
        binding.layoutKeypass.btnRejectCall.setOnSafeClick {
            if (isFromAppDialer == true) {
              endCall()
            } else {
                endCall()
            }
        }
        binding.btnHangout.setOnSafeClick {
            endCall()
        }



        binding.btnAnswer.setOnSafeClick {
            binding.layoutControlCall.root.visibility = View.VISIBLE
            binding.btnReject.visibility = View.GONE
            binding.btnHangout.visibility = View.VISIBLE
            binding.btnAnswer.visibility = View.GONE
            // The clock starts before answerCall, so it counts from the tap rather than from when
            // the call connects.
            startCallTimeUpdater()
            answerCall()
            saveFlashSetting(applicationContext,false)
        }

        binding.layoutKeypass.btnHide.setOnSafeClick {
            // Acts only while the keypad is visible. It restores the avatar, clock, number and
            // controls, then plays the slide animation on the keypad root after hiding it.
            try {
                val animController = AnimationUtils.loadAnimation(this@CallAnswerActivity, R.anim.slide_from_bottom)
                if (binding.layoutKeypass.root.visibility === View.VISIBLE) {
                    binding.imvAvatar.visibility = View.VISIBLE
                    binding.tvCallTime.visibility = View.VISIBLE
                    binding.tvPhoneNumber.visibility = View.VISIBLE
                    binding.layoutKeypass.root.visibility = View.GONE
                    binding.layoutControlCall.root.visibility = View.VISIBLE
                    binding.btnHangout.visibility = View.VISIBLE
                    binding.layoutKeypass.root.startAnimation(animController)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnReject.setOnSafeClick {
            rejectCall()
        }

        binding.layoutControlCall.btnVolume.setOnSafeClick {
            if (!isSpeaker) {
                // The toggle relies on isSpeaker, and tapping again calls turnOffSpeaker and
                // restores the normal audio icon.
                phoneCallManager!!.loudSpeaker()
                binding.layoutControlCall.ibVolume.setImageResource(R.drawable.ic_speaker_on)
                isSpeaker = true
            } else {
                phoneCallManager!!.turnOffSpeaker()
                binding.layoutControlCall.ibVolume.setImageResource(R.drawable.btn_audio)
                isSpeaker = false
            }
        }

        binding.layoutControlCall.btnHold.setOnSafeClick {
            if (!isHold) {
                // Hold and resume alternate strictly on isHold, starting from not held.
                phoneCallManager!!.putCallOnHold()
                isHold = true
            } else {
                phoneCallManager!!.removeCallFromHold()
                isHold = false
            }
        }

        binding.layoutControlCall.btnKeypad.setOnClickListener { view: View->
            try {
                val animController = AnimationUtils.loadAnimation(this@CallAnswerActivity, R.anim.slide_up)
                if (binding.layoutKeypass.root.visibility === View.GONE) {
                    binding.imvAvatar.visibility = View.INVISIBLE
                    binding.tvCallTime.visibility = View.GONE
                    binding.tvPhoneNumber.visibility = View.GONE
                    binding.layoutKeypass.root.visibility = View.VISIBLE
                    binding.layoutControlCall.root.visibility = View.GONE
                    binding.btnHangout.visibility = View.GONE
                    binding.layoutKeypass.root.startAnimation(animController)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Each key sends its KeyEvent code to keyPressed, and KEYCODE_DEL deletes the character
        // before the cursor.
        binding.layoutKeypass.button1.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_1)
        }
        binding.layoutKeypass.button2.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_2)
        }
        binding.layoutKeypass.button3.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_3)
        }
        binding.layoutKeypass.button4.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_4)
        }
        binding.layoutKeypass.button5.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_5)
        }
        binding.layoutKeypass.button6.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_6)
        }
        binding.layoutKeypass.button7.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_7)
        }
        binding.layoutKeypass.button8.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_8)
        }
        binding.layoutKeypass.button9.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_9)
        }
        binding.layoutKeypass.button0.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_0)
        }
        binding.layoutKeypass.buttonSharp.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_POUND)
        }
        binding.layoutKeypass.buttonStar.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_STAR)
        }

        binding.layoutKeypass.deleteButton.setOnSafeClick {
            keyPressed( KeyEvent.KEYCODE_DEL)
        }

    }

    /**
     * Builds a synthetic ACTION_DOWN event and passes it to the field's onKeyDown, which edits the
     * text. Nothing in this method sends the digit to the Call.
     */
    private fun keyPressed(keyCode: Int) {
        val event = KeyEvent(KeyEvent.ACTION_DOWN, keyCode)
        binding.layoutKeypass.edtPhoneNumber.onKeyDown(keyCode, event)
    }

    private fun answerCall() {
        // The call is answered audio-only through the reference taken in onStart. The call is then
        // fetched again, and if it still reports RINGING, the ringtone, flashlight and vibration
        // are stopped.
        currentCall?.answer(VideoProfile.STATE_AUDIO_ONLY);
        val currentCall = CallServiceImplementation.getCurrentCall()
        if (currentCall != null && currentCall.state == Call.STATE_RINGING) {

            val callServiceImpl = CallServiceImplementation()
            if (callServiceImpl.ringtone != null) {
                callServiceImpl.ringtone?.stop()
            }
            // The ringtone and flash state come from a newly constructed
            // CallServiceImplementation, while vibration is stopped through getInstance().
            val (isFlashStop, isRunning) = getFlashSetting(callServiceImpl)
            if (isFlashStop == true) {
                callServiceImpl.flashLightOff()
            }
            CallServiceImplementation.getInstance()?.stopVibration()
        }
    }

    private fun rejectCall() {
        // Passing false with an empty message rejects the call without sending a text reply.
        currentCall?.reject(false, "")
        CallServiceImplementation.getInstance()?.stopVibration()

        finish()
        // exitProcess(0) ends the whole app process, so the cleanup in onDestroy cannot be counted
        // on after this point.
        exitProcess(0)
    }

    private fun endCall() {
        // The call is disconnected and the clock frozen before the summary screen starts, so the
        // time passed along is the final value. The process then exits right after.
        currentCall?.disconnect()
        stopCallTimeUpdater()
        openDetailActivity()
        exitProcess(0)
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun openDetailActivity() {
        val intent = Intent(this, DetailCallActivity::class.java)
        // Passes whatever tvCallTime shows, for example "00:01:05", or its initial text if the
        // call was never answered.
        intent.putExtra(Constant.TIME, binding.tvCallTime.getText().toString())
        startActivity(intent)
    }


    private fun startCallTimeUpdater() {
        callStartTime = SystemClock.elapsedRealtime()
        callTimeUpdater = object : Runnable {
            override fun run() {
                val elapsedTime = SystemClock.elapsedRealtime() - callStartTime
                updateCallTime(elapsedTime)
                callTimeHandler.postDelayed(this, 1000) // Cập nhật mỗi giây
            }
        }
        // The first run is posted with no delay, so the clock shows at once, and each run then
        // reposts itself every 1000 ms until stopCallTimeUpdater removes it.
        callTimeHandler.postDelayed(callTimeUpdater!!, 0)
    }

    @SuppressLint("DefaultLocale")
    private fun updateCallTime(elapsedTime: Long) {
        // Example: 3,725,000 ms gives 3725 % 60 = 5 seconds, 62 % 60 = 2 minutes and 1 hour, shown
        // as "01:02:05". Hours are not wrapped, so 100 hours prints as "100:00:00".
        val seconds = (elapsedTime / 1000) % 60
        val minutes = (elapsedTime / (1000 * 60)) % 60
        val hours = (elapsedTime / (1000 * 60 * 60))
        val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        binding.tvCallTime.text = formattedTime
    }

    private fun stopCallTimeUpdater() {
        // Does nothing if the clock was never started, and otherwise removes the pending post of
        // the current runnable.
        callTimeUpdater?.let {
            callTimeHandler.removeCallbacks(it)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The !! requires initView to have run, and both receivers must still be registered, or
        // unregisterReceiver throws IllegalArgumentException.
        phoneCallManager!!.destroy()
        stopCallTimeUpdater()
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
        unregisterReceiver(callStateReceiver)

    }

    @SuppressLint("Range")
    fun getContactName(phoneNumber: String?, context: Context): String {
        // The PhoneLookup filter URI matches numbers in the formats the contacts provider knows,
        // and reading it needs the READ_CONTACTS permission.
        val uri: Uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(phoneNumber)
        )
        val projection = arrayOf<String>(
            ContactsContract.PhoneLookup.DISPLAY_NAME
        )
        val cursor: Cursor? = context.getContentResolver().query(uri, projection, null, null, null)
        var contactName = ""
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Column 0 is DISPLAY_NAME, the only column in the projection, and only the first
                // matching row is used.
                contactName=cursor.getString(0)
            }
            cursor.close()
        }
        // Returns an empty string when the cursor is null or has no rows.
        return contactName
    }

}
