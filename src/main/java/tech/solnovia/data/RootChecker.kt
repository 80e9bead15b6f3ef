/*
 * Gathers three root indicators: build tags, files at known paths, and installed packages from two
 * lists. checkDevice sorts each indicator's label into one of two lists according to whether the
 * check fired, then joins both into one string. The path and package lists are built once in the
 * companion and shared by all instances.
 */
package tech.solnovia.data

import app.strings.StringTable
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

internal class RootChecker(val context: Context) {

    /**
     * Each label lands in exactly one list. If only the path check fires, the result is the tags
     * and apps labels joined by a separator, then a semicolon, then the paths label. A list with
     * no labels joins to nothing, so one side of the semicolon is then empty.
     */
    fun checkDevice(): String {

        val first = mutableListOf<String>()
        val second = mutableListOf<String>()

        (if (hasRootTags()) second else first).add(StringTable.getString(-3243207459523L))
        (if (hasRootPaths()) second else first).add(StringTable.getString(-3264682296003L))
        (if (hasRootApps(context)) second else first).add(StringTable.getString(-3290452099779L))

        return "${first.joinToString(StringTable.getString(-3311926936259L))};${second.joinToString(StringTable.getString(-3320516870851L))}"
    }

    private fun hasRootTags(): Boolean {
        val tags = Build.TAGS
        // Build.TAGS may be null, which counts as no match; otherwise any substring match counts.
        return tags != null && tags.contains(StringTable.getString(-3329106805443L))
    }

    /**
     * Stops at the first path that exists.
     */
    private fun hasRootPaths(): Boolean = rootPaths.any { path -> File(path).exists() }

    /**
     * The cloaking list is checked only if no package from the first list is found, and each any
     * stops at the first hit.
     */
    private fun hasRootApps(context: Context): Boolean =
        knownRootAppsPackages.any { packageName ->
            isPackageInstalled(packageName, context)
        } ||
                knownRootCloakingPackages.any { packageName ->
                    isPackageInstalled(packageName, context)
                }

    /**
     * Only NameNotFoundException is treated as absent; a package hidden from this app by Android
     * package visibility rules also throws it and so counts as not installed, while other
     * exceptions propagate to checkDevice.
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
            StringTable.getString(-5923267052227L), StringTable.getString(-6034936201923L),
            StringTable.getString(-6073590907587L), StringTable.getString(-6138015417027L), StringTable.getString(-6206734893763L), StringTable.getString(-6292634239683L),
            StringTable.getString(-6374238618307L), StringTable.getString(-6455842996931L), StringTable.getString(-6558922212035L), StringTable.getString(-6623346721475L)
        )
        val knownRootAppsPackages = arrayOf(
            StringTable.getString(-3470840726211L), StringTable.getString(-3573919941315L),
            StringTable.getString(-3702768960195L), StringTable.getString(-3792963273411L), StringTable.getString(-3908927390403L), StringTable.getString(-4016301572803L),
            StringTable.getString(-4085021049539L), StringTable.getString(-4175215362755L), StringTable.getString(-4269704643267L), StringTable.getString(-4334129152707L),
            StringTable.getString(-4454388236995L), StringTable.getString(-4557467452099L), StringTable.getString(-4660546667203L), StringTable.getString(-4776510784195L)
        )
        val knownRootCloakingPackages = arrayOf(
            StringTable.getString(-4883884966595L), StringTable.getString(-4991259148995L),
            StringTable.getString(-5115813200579L), StringTable.getString(-5257547121347L), StringTable.getString(-5347741434563L), StringTable.getString(-5480885420739L),
            StringTable.getString(-5583964635843L), StringTable.getString(-5712813654723L), StringTable.getString(-5833072739011L)
        )
    }

}
