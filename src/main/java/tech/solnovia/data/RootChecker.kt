package tech.solnovia.data

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

internal class RootChecker(val context: Context) {

    /**
     * Each of the three checks lands in exactly one list. The result is the passing checks, then
     * ';', then the flagged ones.
     */
    fun checkDevice(): String {

        val first = mutableListOf<String>()
        val second = mutableListOf<String>()

        (if (hasRootTags()) second else first).add(af.a_2.a(-3243207459523L))
        (if (hasRootPaths()) second else first).add(af.a_2.a(-3264682296003L))
        (if (hasRootApps(context)) second else first).add(af.a_2.a(-3290452099779L))

        return "${first.joinToString(af.a_2.a(-3311926936259L))};${second.joinToString(af.a_2.a(-3320516870851L))}"
    }

    private fun hasRootTags(): Boolean {
        val tags = Build.TAGS
        // Build.TAGS can be null, which counts as not flagged.
        return tags != null && tags.contains(af.a_2.a(-3329106805443L))
    }

    /**
     * A single existing path is enough to flag the device.
     */
    private fun hasRootPaths(): Boolean = rootPaths.any { path -> File(path).exists() }

    /**
     * Short-circuits, so the cloaking list is only scanned when no listed app was found.
     */
    private fun hasRootApps(context: Context): Boolean =
        knownRootAppsPackages.any { packageName ->
            isPackageInstalled(packageName, context)
        } ||
                knownRootCloakingPackages.any { packageName ->
                    isPackageInstalled(packageName, context)
                }

    /**
     * Installed means getPackageInfo succeeds. Under Android 11 package visibility rules, a
     * package hidden from this app reads as not installed. Exceptions other than
     * NameNotFoundException propagate.
     */
    private fun isPackageInstalled(packageName: String, context: Context): Boolean {
        val packageManager = context.packageManager
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    companion object {
        val rootPaths = arrayOf(
            af.a_2.a(-5923267052227L), af.a_2.a(-6034936201923L),
            af.a_2.a(-6073590907587L), af.a_2.a(-6138015417027L), af.a_2.a(-6206734893763L), af.a_2.a(-6292634239683L),
            af.a_2.a(-6374238618307L), af.a_2.a(-6455842996931L), af.a_2.a(-6558922212035L), af.a_2.a(-6623346721475L)
        )
        val knownRootAppsPackages = arrayOf(
            af.a_2.a(-3470840726211L), af.a_2.a(-3573919941315L),
            af.a_2.a(-3702768960195L), af.a_2.a(-3792963273411L), af.a_2.a(-3908927390403L), af.a_2.a(-4016301572803L),
            af.a_2.a(-4085021049539L), af.a_2.a(-4175215362755L), af.a_2.a(-4269704643267L), af.a_2.a(-4334129152707L),
            af.a_2.a(-4454388236995L), af.a_2.a(-4557467452099L), af.a_2.a(-4660546667203L), af.a_2.a(-4776510784195L)
        )
        val knownRootCloakingPackages = arrayOf(
            af.a_2.a(-4883884966595L), af.a_2.a(-4991259148995L),
            af.a_2.a(-5115813200579L), af.a_2.a(-5257547121347L), af.a_2.a(-5347741434563L), af.a_2.a(-5480885420739L),
            af.a_2.a(-5583964635843L), af.a_2.a(-5712813654723L), af.a_2.a(-5833072739011L)
        )
    }

}
