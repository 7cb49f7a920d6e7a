/*
 * Runs a per-second countdown on a java.util.Timer and shows it as the view's text, disabling the
 * view while it counts and enabling it again when the reset label appears. startCountdown
 * schedules a TimerTask that steps the count through decrementAndNotify. Each step posts a text
 * Message to the handler field, which applies the text on the handler's thread. When the count is
 * no longer above one, the task posts the reset label and calls finishCountdown, which stops the
 * timer and notifies the listener.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 手机验证码获取的倒计时View
 */
public class CountdownTextView extends AppCompatTextView {
    public CountdownListener timeViewListener;

    // 静态方法，供匿名内部类读取 countdownSeconds
    public static int getCountdownSeconds(CountdownTextView instance) {
        return instance.countdownSeconds;
    }

    // 静态方法，供匿名内部类递减倒计时并通知Handler
    public static void stepCountdown(CountdownTextView instance) {
        instance.decrementAndNotify();
    }

    // 倒计时递减并通过Handler发送剩余秒数
    public final void decrementAndNotify() {
        // The zero check keeps the count from going below zero.
        if (countdownSeconds != 0) {
            countdownSeconds--;
        }
        String text = countdownSeconds + "秒";
        Message msg = Message.obtain();
        msg.obj = text;
        // This runs on the timer thread, so the text is passed through the Handler instead of
        // calling setText here.
        handler.sendMessage(msg);
    }

    // 静态方法，供匿名内部类获取 Handler
    public static Handler getHandler(CountdownTextView instance) {
        return instance.handler;
    }

    //计时器
    public Timer timer = null;
    //计时器任务
    public TimerTask timerTask = null;

    //倒计时秒数
    public int countdownSeconds;

    //每秒执行Handler
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that constructs the view,
        // because this initializer runs during construction, so messages are handled on that
        // thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The enabled state is chosen by an exact match against the reset label, so every
            // countdown text disables the view and only the label sent at the end enables it.
            String text = (String) msg.obj;
            if (text.equals("获取验证码")) {
                setEnabled(true);
            } else {
                setEnabled(false);
            }
            setText(text);
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 取消任务
     */
    public void cancelTimers() {
        // Both fields are nulled so that startCountdown builds a fresh Timer and task, since a
        // cancelled Timer cannot schedule again.
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始倒计时
     */
    public void startCountdown(int countdownTime) {
        //开始倒计时的时候首先清除之前的定时器，防止重复启动定时器
        cancelTimers();
        // After cancelTimers both fields are null, so the checks below always create new objects.
        countdownSeconds = countdownTime;
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Trace for startCountdown(60): the first run fires at once, 60 is above 1, so
                    // the count drops to 59 and "59秒" is shown. Later runs show 58 down to 1, and
                    // the run that sees 1 posts the reset label instead. A start value of 1 or
                    // less shows the label on the first run.
                    if (CountdownTextView.getCountdownSeconds(CountdownTextView.this) > 1) {
                        // stepCountdown 内部会同时处理递减和Handler发送
                        CountdownTextView.stepCountdown(CountdownTextView.this);
                    } else {
                        Message msg = Message.obtain();
                        msg.obj = "获取验证码";
                        CountdownTextView.getHandler(CountdownTextView.this).sendMessage(msg);
                        // finishCountdown is called here on the timer thread, so onTimeEnd also
                        // runs off the handler's thread.
                        finishCountdown();
                    }
                }
            };
        }
        //执行定时器、延时0毫秒，每1000毫秒执行一次
        timer.schedule(timerTask, 0, 1000);
        // onTick fires once per start, right after scheduling, not on every second.
        if (timeViewListener != null) {
            timeViewListener.onTick();
        }
    }

    /**
     * 结束倒计时
     */
    public void finishCountdown() {
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }

            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onTimeEnd is called on every call, even when no timer was running.
        if (timeViewListener != null){
            timeViewListener.onTimeEnd();
        }
    }

    public void setTimeViewListener(CountdownListener timeViewListener){
        this.timeViewListener = timeViewListener;
    }

    public interface CountdownListener{
        /**
         * 倒计时结束
         */
        void onTimeEnd();

        /**
         * 倒计时开始
         */
        void onTick();
    }

}
