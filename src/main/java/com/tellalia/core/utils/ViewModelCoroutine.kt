/*
 * Runs view-model coroutines with shared failure handling, and maps exceptions to toasts, logout
 * and navigation. launch wraps viewModelScope.launch with a CoroutineExceptionHandler that calls
 * the caller's onError and then Throwable.handle, so every uncaught failure from block reaches
 * both. retryWithBackoff is a separate suspend helper that re-runs a block, waiting between
 * attempts according to a list of delays.
 */
package com.tellalia.core.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellalia.core.refrofit.LLException
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParseException
import com.therouter.TheRouter
import java.io.UnsupportedEncodingException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (e: Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    showToast: Boolean = true,
): Job {
    // The handler only sees uncaught failures; cancellation of the job is not passed to it.
    // onError runs before the shared handling.
    val errorHandler = CoroutineExceptionHandler { _, exception ->
        onError(exception)
        exception.handle(showToast)
    }

    return viewModelScope.launch(errorHandler) {
        try {
            block.invoke(this)
        } finally {
            onComplete()
        }
    }
}

// 通用的异常处理函数
fun Throwable.handle(showToast: Boolean = true) {
    printStackTrace()
    // Order matters: ConnectException is a subclass of SocketException, so it must be tested first
    // to get its own message.
    when (this) {
        is ConnectException -> {
            if (showToast) {
                ToastUtils.showShort("连接异常")
            }
        }

        is UnknownHostException -> {
            if (showToast) {
                ToastUtils.showShort("网络异常")
            }
        }

        is UnknownServiceException -> {
            if (showToast) {
                ToastUtils.showShort("服务异常")
            }
        }

        is SocketException -> {
            if (showToast) {
                ToastUtils.showShort("网络传输异常")
            }
        }

        is SocketTimeoutException -> {
            if (showToast) {
                ToastUtils.showShort("连接超时")
            }
        }

        is UnsupportedEncodingException -> {
            if (showToast) {
                ToastUtils.showShort("不支持的编码")
            }
        }

        is HttpException -> {
            // A 401 logs out and navigates even when showToast is false; other codes only toast.
            if (code() == 401) {
                AppConfig.loginOut()
                LoginNavigator.navigateToLogin()
            } else {
                if (showToast) {
                    ToastUtils.showShort("系统繁忙，请稍后重试->${code()}")
                }
            }
        }

        is JsonParseException -> {
            if (showToast) {
                message.filterEmptyOrBlank { errorMsg ->
                    ToastUtils.showShort(errorMsg)
                }
            }
        }

        is LLException -> {
            // The 401, -3004 and -3003 branches act whatever showToast is; -3008 returns with no
            // feedback.
            when (code) {
                401 -> {
                    ToastUtils.showShort("请登录您的账号")
                    AppConfig.loginOut()
                }

                -3004 -> {
                    NoBalanceDialog.showDialog()
                }

                -3008 -> return

                -3003 -> {
                    TheRouter.build("app/page/IDVerify").navigation()
                }

                else -> if (showToast) {
                    message.filterEmptyOrBlank { errorMsg ->
                        ToastUtils.showShort(errorMsg)
                    }
                }
            }
        }

        else -> if (showToast) ToastUtils.showShort("未知错误")
    }
}

/**
 * A call with no argument resolves to this overload rather than the one with a default, and passes
 * true explicitly.
 */
fun Throwable.handle() {
    handle(showToast = true)
}

/**
 *
 * @param maxRetries Int
 * @param delays List<Long>
 * @param block Function1<Continuation<T>, Any?>
 * @return T
 */
suspend fun <T> retryWithBackoff(
    maxRetries: Int = 3,
    delays: List<Long> = listOf(1000, 2000, 3000),
    block: suspend () -> T,
): T {
    // Each failure takes the next delay; when the list runs out, the last exception is thrown at
    // once. With the defaults there are 4 attempts with waits of 1000, 2000 and 3000 ms, and the
    // 4th failure finds index 3 == size and throws.
    var currentDelayIndex = 0
    var lastException: Exception? = null

    repeat(maxRetries + 1) { // 初始请求 + maxRetries次重试
        try {
            return block()
        } catch (e: Exception) {
            lastException = e
            if (currentDelayIndex < delays.size) {
                delay(delays[currentDelayIndex++])
            } else {
                // 如果超出了预定义的延迟列表，抛出最后一次的异常
                throw lastException
            }
            // 重试
        }
    }
    // 重试次数用完但延迟列表尚未用完时执行到这里，抛出最后一次的异常
    throw lastException!!
}
