/*
 * Standalone static probes of the device: root indicators (test-keys build tags, su files, a which
 * su lookup), emulator hints (qemu pipe files, cpuinfo mentioning intel or amd) and script
 * automation (a scripts directory holding .js files, processes named org.autojs.). Other helpers
 * report data-partition storage, a device name, the Android ID and whether the app declares log
 * permissions. The methods do not call one another and share only emulatorPipePaths. Nothing is
 * cached, so every call rereads files, settings or processes. hasSuBinary and isX86Cpu spawn a
 * process and block while reading its output.
 */
package offerwall.sdk.core.internal.util;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

import net.youmi.overseas.android.YoumiOffersWallSdk;

public class DeviceChecks {
    /**
     * Emulator pipe files; any one of them existing makes hasEmulatorPipes true.
     */
    public static final String[] emulatorPipePaths = {
            "/dev/socket/qemud", // For Qemu supported
            "/dev/qemu_pipe" // For Qemu supported
    };

    /**
     * Checks are ordered cheapest first: build tags, then file existence, and only if both miss, a
     * which lookup.
     */
    public static boolean hasSuBinary() {
        // 模拟器像很多Build.TAGS包含"test-keys"
        String buildTags = android.os.Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }

        // Known locations of the su binary
        String[] paths = {
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
        };
        boolean su = false;
        for (String path : paths) {
            if (new File(path).exists()) {
                su = true;
                break;
            }
        }
        if (!su) {
            Process process = null;
            try {
                // A failure to run which (for example when the binary is absent) lands in the
                // catch and returns false.
                process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                BufferedReader in = new BufferedReader(new InputStreamReader(
                        process.getInputStream()));
                // Any output line from which counts as a found su.
                su = in.readLine() != null;
            } catch (Throwable t) {
                return false;
            } finally {
                // The process is destroyed on every path, including the early return from the
                // catch.
                if (process != null)
                    process.destroy();
            }
        }
        return su;
    }

    /**
     * Looks only at direct children of the directory, without recursing, and needs a regular file
     * whose name ends in ".js" and whose full path contains "/Auto.js". A child named "Auto.js"
     * matches both tests.
     */
    public static boolean hasAutoJsScripts() {
        String basePath = Environment.getExternalStorageDirectory() + "/脚本/";
        File scriptDir = new File(basePath);
        // Check if the directory exists
        if (!scriptDir.exists() || !scriptDir.isDirectory()) {
            return false;
        }

         File[] files = scriptDir.listFiles();
        // listFiles returns null on an I/O error, which is treated like an empty directory.
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".js") &&
                        file.getPath().contains("/Auto.js")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Lines are appended without separators and lowercased, so a match can span line boundaries.
     * On IOException cpuInfo stays "", giving false.
     */
    public static boolean isX86Cpu() {
        String cpuInfo = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process;
            process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            cpuInfo = sb.toString().toLowerCase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return cpuInfo.contains("intel") || cpuInfo.contains("amd");
    }

    /**
     * Returns "available/total" in MiB for the data partition, truncated. With 4096-byte blocks
     * and 262144 available blocks: 1073741824 bytes / 1048576 = 1024, so the result starts
     * "1024/".
     */
    public static String getStorageInfo() {
        final File dataDirectory = Environment.getDataDirectory();
        final StatFs statFs = new StatFs(dataDirectory.getAbsolutePath());
        final long blockSize = statFs.getBlockSizeLong();
        final long availableBytes = statFs.getAvailableBlocksLong() * blockSize;
        final long totalBytes = blockSize * statFs.getBlockCountLong();
        final double bytesPerMiB = Math.pow(2.0, 20.0);
        return (long) (availableBytes / bytesPerMiB) + "/" + (long) (totalBytes / bytesPerMiB);
    }

    /**
     * Inspects the permissions the manifest requests, not those granted. It is true if READ_LOGS
     * or READ_CALL_LOG is declared; if the package lookup fails, it is false.
     */
    public static boolean hasLogPermission(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean hasLogPermission = false;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo != null) {
                String[] permissions = packageInfo.requestedPermissions;
                if (permissions != null) {
                    for (String permission : permissions) {
                        if (permission != null) {
                            if ((permission.equals(Manifest.permission.READ_LOGS)
                                    || (permission.equals(Manifest.permission.READ_CALL_LOG)))) {
                                hasLogPermission = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hasLogPermission;
    }

    /**
     * A null application falls back to the SDK's app context. That lookup runs outside the try, so
     * a failure there is not turned into "0".
     */
    public static String getDeviceName(Application application) {
        Context context = application;
        if (context == null) {
            context = YoumiOffersWallSdk.getApp().getApplicationContext();
        }
        String deviceName = "0";
        try {
            // The secure "bluetooth_name" setting is tried first; the ro.product.device system
            // property is read only when it is empty.
            deviceName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
            if (TextUtils.isEmpty(deviceName)) {
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method getMethod = systemPropertiesClass.getMethod("get", String.class);
                // SystemProperties.get is static, so reflection ignores the receiver object passed
                // here.
                Object value = getMethod.invoke(new Object(), "ro.product.device");
                if (value == null) {
                    deviceName = "";
                } else {
                    deviceName = (String) value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in either lookup yields "0"; a null property value yields "" instead.
            deviceName = "0";
        }

        return deviceName;
    }

    public static boolean hasEmulatorPipes() {
        int length = emulatorPipePaths.length;
        for (int i = 0; i < length; i++) {
            String path = emulatorPipePaths[i];
            File filePipe = new File(path);
            if (filePipe.exists()) {
                Log.v("Result:", "Find pipes!");
                return true;
            }
        }
        Log.i("Result:", "Not Find pipes!");
        return false;
    }

    /**
     * Matches case-insensitively on "org.autojs." anywhere in the process name; a null or empty
     * list gives false.
     */
    public static boolean isAutoJsRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procs = activityManager.getRunningAppProcesses();
        if (procs == null || procs.isEmpty()) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo proc : procs) {
            if (proc.processName != null && proc.processName.toLowerCase().contains("org.autojs.")) {
                return true;
            }
        }

        return false;
    }

    public static String getAndroidId(Application context) {
        String androidId = "";
        try {
            // Returns "" on an exception, and may return null when the setting has no value.
            androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return androidId;
    }
}
