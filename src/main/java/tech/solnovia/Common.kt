package tech.solnovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.solnovia.dto.CollectionError
import kotlin.time.Duration

fun bytesToUuid(array: ByteArray): String {
    require(array.size == 16)
    // Bytes are read as unsigned so each one prints as two hex digits, e.g. -1 becomes "ff" rather
    // than "-1".
    val hexString = array.asUByteArray()
        .joinToString("") { it.toString(16).padStart(2, '0') }
    // The 32 hex digits are split 8-4-4-4-12 with dashes.
    return hexString.substring(0, 8) + "-" + hexString.substring(8, 12) + "-" + hexString.substring(
        12,
        16
    ) + "-" + hexString.substring(16, 20) + "-" + hexString.substring(20, 32)
}
/*
 Генерирует функцию, которая из нескольких последовательных
 вызовов выполнит только последний, спустя time после него,
 а предыдущие будут отменены.
*/
fun <T> debounce(
    time: Duration,
    block: (T) -> Unit
): (T) -> Unit {

    var debounceJob: Job? = null

    return { v: T ->
        debounceJob?.cancel()
        debounceJob = GlobalScope.launch {
            delay(time)
            block(v)
        }
    }
}
/*
повторяет вызов до upTo раз,
 пока не вернет значение подходящее под except(),
 или отдаст последнее.
 */
suspend fun <T> (suspend () -> T).repeatUnless(upTo: Int, except: (T) -> Boolean): T {
    tailrec suspend fun repeater(attempt: Int, result: T): T {
        if ((attempt == upTo) or except(result)) return result
        return repeater(attempt + 1, this@repeatUnless())
    }
    return repeater(1, this())
}

/*
 Генерирует функцию, которая из нескольких последовательных
 вызовов выполнит только первый, а остальные будут проигнорированы,
 в течении wait.
*/
fun <T, error : CollectionError> throttle(
    wait: Duration,
    scope: CoroutineScope = GlobalScope,
    destinationFunction: (T, CollectionError?) -> Unit
): (T, error?) -> Unit {
    var job: Job? = null
    return { value: T, e: error? ->
        if (job?.isCompleted ?: true) {
            destinationFunction(value, e)
            // This job does no work. It only marks the wait window.
            job = scope.launch {
                delay(wait)
            }
        }
    }
}
