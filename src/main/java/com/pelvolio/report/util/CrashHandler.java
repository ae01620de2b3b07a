/*
 * Singleton uncaught-exception handler. programStart installs it as the process default and keeps
 * the handler that was there before. On a crash it first calls the listener, then forwards the
 * crash to that earlier handler.
 */
package com.pelvolio.report.util;

import android.content.Context;

/**
 * 闪退捕获：先通知监听者，再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler crashHandler;

	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private OnCrashListener mOnCrashListener;

	private CrashHandler() {
	}

	public static synchronized CrashHandler getInstance() {
		if (crashHandler == null) {
			crashHandler = new CrashHandler();
		}
		return crashHandler;
	}

	/**
	 * 注册为默认的未捕获异常处理器，已注册时不再重复
	 */
	public void programStart(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Without this check a second call would store this instance as mDefaultHandler, and
		// uncaughtException would then call itself endlessly.
		if (current != this) {
			mDefaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	public void setOnCrashListener(OnCrashListener onCrashListener) {
		mOnCrashListener = onCrashListener;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			if (mOnCrashListener != null) {
				mOnCrashListener.onCrash(ex);
			}
		} catch (Throwable e) {
			// 上报失败（如上报尚未初始化）也要交给原来的处理器
		}
		// mDefaultHandler is null when no handler was installed before, and then nothing receives
		// the crash after the listener.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}

	public interface OnCrashListener {
		void onCrash(Throwable ex);
	}
}
