package tech.solnovia.db

import app.strings.StringTable
import android.annotation.SuppressLint
import android.os.Build
import android.os.SystemClock
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import java.util.concurrent.TimeUnit
import tech.solnovia.dto.CellItem

public class CellData constructor(
    public val lac: Int,
    public val cid: Int,
    public val signalStrength: Int,
    public val cellType: String,
    public val lastSeen: Long,
    public val elapsedRealtimeMillis: Long,
    public val uptimeMillis: Long,
    public val mcc: String? = null,
    public val mnc: String? = null,
    public val rfcn: Int = 0,
    public val psc: Int = 0,
) : Record(),
    Comparable<CellData> {

    /**
     * timestamp and lastSeen compare by 5-minute step, so readings of one cell a few minutes apart
     * count as duplicates; every other field must match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CellData) {
            return false
        }

        return when {
            (getTimeStep(timestamp)) != (getTimeStep(other.timestamp)) -> false
            (getTimeStep(lastSeen)) != (getTimeStep(other.lastSeen)) -> false
            lac != other.lac -> false
            cid != other.cid -> false
            signalStrength != other.signalStrength -> false
            cellType != other.cellType -> false
            elapsedRealtimeMillis != other.elapsedRealtimeMillis -> false
            uptimeMillis != other.uptimeMillis -> false
            mcc != other.mcc -> false
            mnc != other.mnc -> false
            rfcn != other.rfcn -> false

            psc != other.psc -> false
            else -> true
        }
    }

    /**
     * Uses the same time steps as equals; hashing a raw timestamp would give equal objects
     * different hashes.
     */
    override fun hashCode(): Int {
        var result = (getTimeStep(timestamp)).hashCode()
        result = 31 * result + (getTimeStep(lastSeen)).hashCode()
        result = 31 * result + lac
        result = 31 * result + cid
        result = 31 * result + signalStrength
        result = 31 * result + cellType.hashCode()
        result = 31 * result + elapsedRealtimeMillis.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + (mcc?.hashCode() ?: 0)
        result = 31 * result + (mnc?.hashCode() ?: 0)
        result = 31 * result + rfcn
        result = 31 * result + psc
        return result
    }

    /**
     * Orders by raw timestamp, then lastSeen, ignoring every other field, so two unequal cells can
     * compare as 0 and two equal ones as nonzero.
     */
    override fun compareTo(other: CellData): Int {
        return timestamp.compareTo(other.timestamp)
            .takeIf { it != 0 }
            ?: lastSeen.compareTo(other.lastSeen)
    }

    public companion object {

        private val CELL_TYPE_GSM = StringTable.getString(-16248368431811L)

        private val CELL_TYPE_CDMA = StringTable.getString(-16265548300995L)

        private val CELL_TYPE_LTE = StringTable.getString(-16287023137475L)

        private val CELL_TYPE_WCDMA = StringTable.getString(-16304203006659L)

        // Timestamps falling into the same 5-minute step are treated as equal.
        private val CELL_TIMESTAMP_STEP = TimeUnit.MILLISECONDS.convert(5L, TimeUnit.MINUTES)

        /**
         * Int.MAX_VALUE is the platform's unavailable value, mapped to null instead of a digit
         * string.
         */
        private fun getSourceString(value: Int) = if (value == Int.MAX_VALUE) {
            null
        } else {
            value.toString()
        }

        /**
         * Integer division truncates toward zero, so step 0 covers -299,999 through 299,999.
         */
        private fun getTimeStep(timeStamp: Long): Long {
            return timeStamp / CELL_TIMESTAMP_STEP
        }

        /**
         * Runs action on devices at or above minSdk, otherwise fallback; callers pass 28, where
         * the string MCC and MNC getters start.
         */
        private inline fun <reified T : Any, reified R : Any?> T.getValue(
            minSdk: Int,
            action: (T) -> R,
            fallback: (T) -> R,
        ): R? {
            return if (Build.VERSION.SDK_INT >= minSdk) {
                action(this)
            } else {
                fallback(this)
            }
        }


        /**
         * The SDK_INT check sits inside getValue, so the NewApi warning is suppressed for the
         * whole function.
         */
        @SuppressLint("NewApi")
        internal fun toCellItem(cellInfo: CellInfo): CellItem? {
            // Cell timestamps are in nanoseconds.
            val timestamp = (cellInfo.timeStamp / 1E6).toLong()
            // Both clocks are read once, so every item built here shares the same instant.
            val elapsedRealTime = SystemClock.elapsedRealtime()
            val uptimeMillis = SystemClock.uptimeMillis()

            // CDMA reuses networkId and basestationId as lac and cellId and has no MCC, MNC,
            // channel or code, so those are null or 0. Any other CellInfo subclass yields null.
            return when (cellInfo) {
                is CellInfoGsm -> CellItem(
                    adId = StringTable.getString(-16033620067011L),
                    lac = cellInfo.cellIdentity.lac,
                    cid = cellInfo.cellIdentity.cid,
                    signalStrength = cellInfo.cellSignalStrength.dbm,
                    cellType = StringTable.getString(-16037915034307L),
                    lastSeen = timestamp,
                    elapsedRealtimeMillis = elapsedRealTime,
                    uptimeMillis = uptimeMillis,
                    mcc = cellInfo.cellIdentity.getValue(
                        28,
                        { identity -> identity.mccString },
                        { identity -> getSourceString(identity.mcc) }
                    ),
                    mnc = cellInfo.cellIdentity.getValue(
                        28,
                        { identity -> identity.mncString },
                        { identity -> getSourceString(identity.mnc) }
                    ),
                    rfcn = cellInfo.cellIdentity.arfcn,
                    psc = cellInfo.cellIdentity.bsic
                )

                is CellInfoCdma -> CellItem(
                    adId = StringTable.getString(-16055094903491L),
                    lac = cellInfo.cellIdentity.networkId,
                    cid = cellInfo.cellIdentity.basestationId,
                    signalStrength = cellInfo.cellSignalStrength.dbm,
                    cellType = StringTable.getString(-16059389870787L),
                    lastSeen = timestamp,
                    elapsedRealtimeMillis = elapsedRealTime,
                    uptimeMillis = uptimeMillis,
                    mcc = null,
                    mnc = null,
                    rfcn = 0,
                    psc = 0,
                )

                is CellInfoLte -> CellItem(
                    adId = StringTable.getString(-16080864707267L),
                    lac = cellInfo.cellIdentity.tac,
                    cid = cellInfo.cellIdentity.ci,
                    signalStrength
                    = cellInfo.cellSignalStrength.dbm,
                    cellType = StringTable.getString(-16085159674563L),
                    lastSeen = timestamp,
                    elapsedRealtimeMillis = elapsedRealTime,
                    uptimeMillis = uptimeMillis,
                    mcc = cellInfo.cellIdentity.getValue(
                        28,
                        { it.mccString },
                        { getSourceString(it.mcc) }
                    ),
                    mnc = cellInfo.cellIdentity.getValue(
                        28,
                        { it.mncString },
                        { getSourceString(it.mnc) }
                    ),
                    rfcn = cellInfo.cellIdentity.earfcn,
                    psc = cellInfo.cellIdentity.pci
                )

                is CellInfoWcdma -> CellItem(
                    adId = StringTable.getString(-16102339543747L),
                    lac = cellInfo.cellIdentity.lac,
                    cid = cellInfo.cellIdentity.cid,
                    signalStrength = cellInfo.cellSignalStrength.dbm,
                    cellType = StringTable.getString(-16106634511043L),
                    lastSeen = timestamp,
                    elapsedRealtimeMillis = elapsedRealTime,
                    uptimeMillis = uptimeMillis,
                    mcc = cellInfo.cellIdentity.getValue(
                        28,
                        { identity -> identity.mccString },
                        { identity -> getSourceString(identity.mcc) }
                    ),
                    mnc = cellInfo.cellIdentity.getValue(
                        28,
                        { identity -> identity.mncString },
                        { identity -> getSourceString(identity.mnc) }
                    ),
                    rfcn = cellInfo.cellIdentity.uarfcn,
                    psc = cellInfo.cellIdentity.psc
                )

                else -> null
            }
        }

        /**
         * Rebuilds an item from a stored record: id becomes aaid and timestamp comes from
         * lastSeen, while the record's own timestamp and id go to ts and packetId.
         */
        internal fun toCellItem(cellData: CellData, aaid: String): CellItem {
            return CellItem(
                adId = aaid,
                lac = cellData.lac,
                cid = cellData.cid,
                signalStrength = cellData.signalStrength,
                cellType = cellData.cellType,
                lastSeen = cellData.lastSeen,
                elapsedRealtimeMillis = cellData.elapsedRealtimeMillis,
                uptimeMillis = cellData.uptimeMillis,
                mcc = cellData.mcc,
                mnc = cellData.mnc,
                rfcn = cellData.rfcn,
                psc = cellData.psc,
                timestamp = cellData.timestamp,
                localId = cellData.id
            )
        }
    }
}
