package com.valmenex;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Runnable that delivers a result code and diagnostic data to the callback through one of two
 * ProfileInstaller helpers; any non-zero kind uses a.
 */
public final class ProfileInstallerTask implements Runnable {
    public final int kind;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int resultCode;
    public final Object diagnosticData;

    public ProfileInstallerTask(ProfileInstaller.DiagnosticsCallback callback, int resultCode, Object diagnosticData, int kind) {
        this.callback = callback;
        this.resultCode = resultCode;
        this.diagnosticData = diagnosticData;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ProfileInstaller.b(callback, resultCode, diagnosticData);
                break;
            default:
                ProfileInstaller.a(callback, resultCode, diagnosticData);
                break;
        }
    }
}
