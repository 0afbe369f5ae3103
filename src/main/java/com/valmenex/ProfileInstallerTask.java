package com.valmenex;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Runnable that delivers a result code and diagnostic data to the callback through one of two
 * ProfileInstaller helpers; any non-zero kind uses a.
 * (The helpers are ProfileInstaller's result and diagnostic lambdas; which R8 letter was which is inferred.)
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
                callback.onResultReceived(resultCode, diagnosticData);
                break;
            default:
                callback.onDiagnosticReceived(resultCode, diagnosticData);
                break;
        }
    }
}
