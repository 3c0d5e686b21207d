/*
 * Foreground service that queues voice requests and plays them one after another through the
 * shared VoicePlayer. playVoice starts the service with a Voice and an optional ResultReceiver.
 * Each onStartCommand shows the foreground notification, may queue the request through filter, and
 * starts playback if the player is idle. The player's end and error callbacks report the outcome
 * for mCurrentPlayedVoice and then take the next queued item, so mIsVoicePlaying,
 * mCurrentPlayedVoice and mVoiceQueue together form the playback state. Filtered voices that
 * repeat the last queued or currently playing content are dropped.
 */
package com.sankuai.ng.tts;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.os.ResultReceiver;

import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ng.tts.config.Voice;

import java.util.concurrent.LinkedBlockingDeque;

public class VoicePlayService extends Service implements PlayCallback {

    public static final String TAG = "VoicePlayService";
    /**
     * Manifest meta-data keys whose integer values are resource ids for the notification's colour,
     * icon, title and text.
     */
    private static final String KEY_RES_NOTIFICATION_COLOR = "com.sankuai.ng.cashier.res.notification.color";
    private static final String KEY_RES_NOTIFICATION_ICON = "com.sankuai.ng.cashier.res.notification.icon";
    private static final String KEY_RES_NOTIFICATION_TITLE = "com.sankuai.ng.cashier.res.notification.title";
    private static final String KEY_RES_NOTIFICATION_TEXT = "com.sankuai.ng.cashier.res.notification.text";
    private static final String NOTIFICATION_CHANNEL_ID = "com.sankuai.ng.cashier";
    private static final String CHANNEL_NAME = "tts foreground service";
    private static final int NOTIFICATION_ID = 259;
    public static final String RESULT_RECEIVER = "result_receiver";
    public static final String VOICE = "voice";
    public static final String PLAYED_VOICE = "played_voice";
    /**
     * Result codes sent to the ResultReceiver. VoicePlayCallback treats only PLAYED_SUCCESS_END as
     * success.
     */
    public static final int PLAYED_SUCCESS_END = 1;
    public static final int PLAYED_ERROR_END = 0;
    private VoicePlayer mPlayer;

    /**
     * True from the moment a voice is handed to the player until onPlayEnd or onPlayError. While
     * it is true, new requests wait in the queue.
     */
    private boolean mIsVoicePlaying = false;
    /**
     * Bounded to 128 entries: once it is full, offer returns false and the request is dropped
     * without any result being sent.
     */
    private final LinkedBlockingDeque<VoiceWrapper> mVoiceQueue = new LinkedBlockingDeque<>(128);
    /**
     * The voice being played or last played. Its receiver gets the result and it is the reference
     * for duplicate checks.
     */
    private VoiceWrapper mCurrentPlayedVoice = null;

    /**
     * 语音播报
     *
     * @param context 上下文
     */
    public static void playVoice(Context context, Voice voice, ResultReceiver resultReceiver) {

        // Null or empty voices return here without starting the service or notifying the receiver.
        if (voice == null) {
            return;
        }
        if (voice.getVoiceArray().length <= 0) {
            return;
        }
        Intent intent = new Intent(context, VoicePlayService.class);
        intent.putExtra(VOICE, voice);
        intent.putExtra(RESULT_RECEIVER, resultReceiver);
        // Exceptions from starting the service are only logged, so the caller gets no result in
        // that case.
        try {
            ContextCompat.startForegroundService(context, intent);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //创建播放器对象，并设置播放回调监听
        mPlayer = VoicePlayer.getInstance(getApplicationContext());
        // The service registers itself as the player's callback, so onPlayEnd and onPlayError
        // drive the queue forward.
        mPlayer.setPlayCallback(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start before anything else, since a service started with
        // startForegroundService must enter the foreground promptly.
        startForeground(NOTIFICATION_ID, createNotification());
        Voice voice = intent.getParcelableExtra(VOICE);
        ResultReceiver resultReceiver = intent.getParcelableExtra(RESULT_RECEIVER);
        //将播报内容按类型进行过滤
        if (voice != null && voice.getCustomVoice() != null
                && voice.getVoiceArray().length > 0) {
            // Reached only when the voice has a non-null custom voice and a non-empty array. Other
            // requests are not queued, but the queue is still advanced below.
            filter(voice, resultReceiver);
        }
        //如果当前没有在播报则播报当前内容
        playVoiceInQueue();
        // START_NOT_STICKY: if the process is killed, the system does not restart the service to
        // resend requests.
        return Service.START_NOT_STICKY;
    }

    private Notification createNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creates the channel once, on API 26 and above, with IMPORTANCE_NONE so the required
        // notification stays unobtrusive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);
            notificationChannel.setLightColor(Color.TRANSPARENT);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // Each part of the notification is set only if its meta-data key exists. getMetaData
        // returns null when the lookup fails.
        Bundle metaData = getMetaData();
        if (metaData != null) {
            if (metaData.containsKey(KEY_RES_NOTIFICATION_COLOR)) {
                builder.setColor(ContextCompat.getColor(this, metaData.getInt(KEY_RES_NOTIFICATION_COLOR)));
            }
            if (metaData.containsKey(KEY_RES_NOTIFICATION_ICON)) {
                builder.setSmallIcon(metaData.getInt(KEY_RES_NOTIFICATION_ICON));
            }
            if (metaData.containsKey(KEY_RES_NOTIFICATION_TITLE)) {
                builder.setContentTitle((CharSequence) getString(metaData.getInt(KEY_RES_NOTIFICATION_TITLE)));
            }
            if (metaData.containsKey(KEY_RES_NOTIFICATION_TEXT)) {
                builder.setContentText((CharSequence) getString(metaData.getInt(KEY_RES_NOTIFICATION_TEXT)));
            }
        }
        // Tapping the notification opens this app's system settings page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);

        PendingIntent pi = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return builder.setOngoing(true).setContentIntent(pi).setPriority(Notification.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE).build();
    }

    private Bundle getMetaData() {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            return applicationInfo.metaData;
        } catch (Exception e) {
            LogHelper.error(TAG, e);
        }
        return null;
    }

    /**
     * 将播报内容预处理后择优加入列表中
     */
    public void filter(Voice voice, ResultReceiver receiver) {
        // Non-filtered voices are always offered. Filtered voices are compared with the last
        // queued entry if the queue has any, and otherwise with the voice now playing. On a match
        // they are discarded, so no result is ever sent for them.
        VoiceWrapper wrapper = new VoiceWrapper(voice, receiver);
        if (!voice.getIsFilter()) {
            mVoiceQueue.offer(wrapper);
        } else if (!mVoiceQueue.isEmpty()) {
            //如果是待播报队列里有内容就和之前的播报内容进行比较
            VoiceWrapper lastVoice = mVoiceQueue.getLast();
            VoicePlayService.VoiceWrapper lastVoiceWrapper = lastVoice;
            // Only the tail of the queue is checked. For example, queue [A,B] then B, and a new B,
            // is dropped, while [B,A] then a new B is queued.
            if (!isSameTypeVoice(voice, lastVoiceWrapper.getVoice())) {
                LogHelper.e(TAG, "mVoiceQueue is not empty, and is not same type voice:" + buildString(voice.getVoiceArray()));
                mVoiceQueue.offer(wrapper);
            } else {
                LogHelper.e(TAG, "mVoiceQueue is not empty, and is same type voice:" + buildString(voice.getVoiceArray()));
            }
        } else {
            //否则，如果和正在播报的内容相同的话就什么都不用做，丢弃掉这次播报
            //否则将播报内容放入待播报队列中
            if (isSameToCurrentPlayingVoice(voice)) {
                LogHelper.e(TAG, "mVoiceQueue is empty, and is same type voice:" + buildString(voice.getVoiceArray()));
            } else {
                LogHelper.e(TAG, "mVoiceQueue is empty, and is not same type voice:" + buildString(voice.getVoiceArray()));
                mVoiceQueue.offer(wrapper);
            }
        }
    }

    /**
     * 和正在播报的voice比较
     *
     * @param voice
     */
    public boolean isSameToCurrentPlayingVoice(Voice voice) {
        // Counts as a duplicate only while something is actually playing and has the same content.
        return mIsVoicePlaying && mCurrentPlayedVoice != null
                && isSameTypeVoice(voice, mCurrentPlayedVoice.getVoice());
    }

    /**
     * 比较两条语音是否为相同类型的语音
     *
     * @param voice1
     * @param voice2
     * @return 若是同类型的播报则返回true, 否则返回false.
     */
    public boolean isSameTypeVoice(Voice voice1, Voice voice2) {
        String[] voice1Arr = voice1.getVoiceArray();
        String[] voice2Arr = voice2.getVoiceArray();
        // Otherwise the arrays must have equal length and equal strings at every index, so order
        // matters: ["A","B"] and ["B","A"] differ.
        if (voice1Arr == null) {
            return true;
        } else if (voice2Arr == null) {
            return false;
        } else if (voice1Arr.length != voice2Arr.length) {
            return false;
        }
        boolean result = true;
        for (int i = 0; i < voice1Arr.length; ++i) {
            if (!voice1Arr[i].equals(voice2Arr[i])) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the foreground notification, then stop() clears the queue and releases the
        // player.
        stopForeground(true);
        //服务销毁时确保播放器被释放
        stop();
    }


    /**
     * 播放语音队列中的下一条语音
     */
    private void playVoiceInQueue() {
        // Keeps playback serial: a new item is taken only after the previous one ends or fails.
        if (mIsVoicePlaying) {
            return;
        }
        VoiceWrapper voice = mVoiceQueue.poll();
        if (voice == null) {
            return;
        }
        playConcatenateVoice(voice);
    }

    /**
     * 播放拼接语音
     */
    private void playConcatenateVoice(VoiceWrapper voice) {
        // Invalid entries are skipped by recursing into the queue, so one bad wrapper does not
        // stop later voices.
        if (voice == null || voice.getVoice() == null
                || voice.getVoice().getVoiceArray().length <= 0) {
            playVoiceInQueue();
            return;
        }
        // Marked as playing before the player is called, so any request arriving meanwhile is
        // queued or checked for duplicates against this voice.
        mIsVoicePlaying = true;
        mCurrentPlayedVoice = voice;
        if (mPlayer != null) {
            LogHelper.e(TAG, "ready to play:" + buildString(mCurrentPlayedVoice.getVoice().getVoiceArray()));
            // Hands the file names and the config key to the player. Its callbacks later reach
            // onPlayEnd or onPlayError.
            mPlayer.playVoice(mCurrentPlayedVoice.getVoice().getVoiceArray()
                    , mCurrentPlayedVoice.getVoice().getVoiceConfigKey());
        } else {
            LogHelper.e(TAG, "service player is null");
        }
    }

    /**
     * 停止播报
     */
    public static void stopPlay(Context context) {
        Intent intent = new Intent(context, VoicePlayService.class);
        // Stopping triggers onDestroy, which empties the queue and releases the player.
        context.stopService(intent);
    }

    /**
     * 停止播放并清空待播报队列
     */
    public void stop() {
        // Pending voices are discarded without sending any result to their receivers.
        release();
        mVoiceQueue.clear();
        mIsVoicePlaying = false;
        LogHelper.e(TAG, "stop play");
    }

    /**
     * 释放播报资源
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            // Setting the field to null keeps release idempotent and makes the guard in
            // playConcatenateVoice log instead of playing.
            mPlayer = null;
        }
    }

    @Override
    public void onPlayStart() {
        LogHelper.e(TAG, "the voice play start");
    }

    @Override
    public void onPlayEnd() {
        mIsVoicePlaying = false;
        // The result must be sent before playVoiceInQueue, because that call replaces
        // mCurrentPlayedVoice with the next entry.
        sendPlayedResult(PLAYED_SUCCESS_END);
        playVoiceInQueue();
        LogHelper.e(TAG, "the voice play end");
    }

    @Override
    public void onPlayError() {
        mIsVoicePlaying = false;
        sendPlayedResult(PLAYED_ERROR_END);
        playVoiceInQueue();
        LogHelper.e(TAG, "the voice played occours error!");
    }

    public void sendPlayedResult(int resultCode) {
        // Voices queued without a receiver finish silently.
        if (mCurrentPlayedVoice == null || mCurrentPlayedVoice.getResultReceiver() == null) {
            return;
        }
        Bundle resultData = new Bundle();
        resultData.putParcelable(PLAYED_VOICE, mCurrentPlayedVoice.getVoice());
        mCurrentPlayedVoice.getResultReceiver().send(resultCode, resultData);
    }

    /**
     * 将语音内容文件拼接成一句话,便于打印输出
     */
    public static String buildString(String[] mAudioFiles) {
        // Joins the parts with no separator, for example ["A","B"] gives "AB". A null or empty
        // array gives "".
        if (mAudioFiles != null && mAudioFiles.length > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mAudioFiles.length; ++i) {
                stringBuilder.append(mAudioFiles[i]);
            }
            return stringBuilder.toString();
        }
        return "";
    }


    /**
     * Pairs a queued Voice with the receiver that should get its result, so the outcome reaches
     * the right caller once playback ends.
     */
    public static class VoiceWrapper {
        private Voice voice;
        private ResultReceiver resultReceiver;

        public VoiceWrapper(Voice voice, ResultReceiver resultReceiver) {
            this.voice = voice;
            this.resultReceiver = resultReceiver;
        }

        public Voice getVoice() {
            return voice;
        }

        public void setVoice(Voice voice) {
            this.voice = voice;
        }

        public ResultReceiver getResultReceiver() {
            return resultReceiver;
        }

        public void setResultReceiver(ResultReceiver resultReceiver) {
            this.resultReceiver = resultReceiver;
        }
    }
}
