/*
 * Shows JFace message, question and error dialogs on the UI thread through the injected
 * ThreadSynchronize, with the injected active shell as parent. Error and warning dialogs are
 * queued asynchronously, so the caller does not wait. Every other dialog runs synchronously and
 * hands its answer back through a small array written inside the lambda. All plain dialogs use a
 * message area built from read-only selectable text instead of a label. Error reports that include
 * a throwable are turned into a multi-status that lists the cause chain.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.controls.MessageDialogFactory;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.fx.core.ThreadSynchronize;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("restriction")
public class SWTMessageDialogFactory implements MessageDialogFactory {

    /**
     * May be null when the context has no active shell; it is passed unchanged as the parent of
     * every dialog.
     */
    @Inject
    @Named(IServiceConstants.ACTIVE_SHELL)
    @Optional
    Shell shell;

    @Inject
    ThreadSynchronize threadSync;

    /**
     * The identifier of this plug-in (value
     * <code>"com.soldarex.uidesigner.theme"</code>).
     */
    private static final String PLUGIN_ID = "com.soldarex.uidesigner.theme"; //$NON-NLS-1$

    @Override
    public void openError(String title, String message) {
        // Returns before the dialog appears, so an error can be reported from any thread without
        // blocking the caller.
        threadSync.asyncExec(() -> {
            MessageDialog dialog = createDialog(title, message, MessageDialog.ERROR, 0,
                IDialogConstants.OK_LABEL);
            dialog.open();
        });
    }

    @Override
    public void openError(String title, String message, Throwable t) {
        // Without a throwable there is no detail to show, so a plain error dialog is used instead
        // of the status-based one.
        if (t == null) {
            openError(title, message);
            return;
        }
        threadSync.asyncExec(() -> {
            IStatus status = createStatusForErrorDialog(message, t);
            // A null message makes ErrorDialog show the status message, which here is the caller's
            // message. The cause chain appears in the details area.
            ErrorDialog.openError(shell, title, null, status);
        });
    }

    @Override
    public boolean openConfirm(String title, String message) {
        // The lambda cannot assign a local variable, so the answer goes through this array.
        // syncExec blocks until the dialog closes, so the value is final when it is read.
        boolean[] result = new boolean[1];
        threadSync.syncExec(() -> {
            MessageDialog dialog = createDialog(title, message, MessageDialog.CONFIRM, 0,
                IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL);
            // Only the first button (OK) counts as confirmation; any other return value gives
            // false.
            result[0] = dialog.open() == 0;
        });
        return result[0];
    }

    @Override
    public void openInformation(String title, String message) {
        // Unlike error and warning, information blocks the caller until the dialog is dismissed.
        threadSync.syncExec(() -> {
            MessageDialog dialog = createDialog(title, message, MessageDialog.INFORMATION, 0,
                IDialogConstants.OK_LABEL);
            dialog.open();
        });
    }

    @Override
    public boolean openQuestion(String title, String message) {
        boolean[] result = new boolean[1];
        threadSync.syncExec(() -> {
            MessageDialog dialog = createDialog(title, message, MessageDialog.QUESTION, 0,
                IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL);
            result[0] = dialog.open() == 0;
        });
        return result[0];
    }

    @Override
    public int openQuestionWithCancel(String title, String message) {
        int[] result = new int[1];
        threadSync.syncExec(() -> {
            MessageDialog dialog = createDialog(title, message, MessageDialog.QUESTION_WITH_CANCEL, 0,
                new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL,
                    IDialogConstants.CANCEL_LABEL });
            // Returns the raw open result: 0 for Yes, 1 for No, 2 for Cancel, following the label
            // order. Other values come back as they are.
            result[0] = dialog.open();
        });
        return result[0];
    }

    @Override
    public int[] openQuestionWithToggle(String title, String message, String toggleMessage) {
        // Slot 0 holds the mapped answer and slot 1 holds the toggle state, 1 for checked and 0
        // for unchecked.
        int[] result = new int[2];
        threadSync.syncExec(() -> {
            MessageDialogWithToggle dialog = createDialogWithToggle(title, message,
                MessageDialog.QUESTION, 0, toggleMessage, IDialogConstants.YES_LABEL,
                IDialogConstants.NO_LABEL);
            int dialogResult = dialog.open();
            // The toggle dialog's raw result is translated by mapToggleIndexToResult: 2 becomes 0,
            // 3 becomes 1, and anything else becomes 2.
            result[0] = mapToggleIndexToResult(dialogResult);
            result[1] = dialog.getToggleState() ? 1 : 0;
        });
        return result;
    }

    @Override
    public int[] openQuestionWithCancelToggle(String title, String message, String toggleMessage) {
        int[] result = new int[2];
        threadSync.syncExec(() -> {
            MessageDialogWithToggle dialog = createDialogWithToggle(title, message,
                MessageDialog.QUESTION_WITH_CANCEL, 0, toggleMessage, IDialogConstants.YES_LABEL,
                IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL);
            int dialogResult = dialog.open();
            result[0] = mapToggleIndexToResult(dialogResult);
            result[1] = dialog.getToggleState() ? 1 : 0;
        });
        return result;
    }

    @Override
    public void openWarning(String title, String message) {
        // Queued asynchronously like openError, so the caller continues at once.
        threadSync.asyncExec(() -> {
            MessageDialog dialog = createDialog(title, message, MessageDialog.WARNING, 0,
                IDialogConstants.OK_LABEL);
            dialog.open();
        });
    }

    @Override
    public boolean openDialog(DialogKind dialogKind, String title, String message,
        String... dialogButtonLabels) {
        boolean[] result = new boolean[1];
        threadSync.syncExec(() -> {
            // dialogKind chooses only the icon. The caller's labels set the buttons, and the
            // result is true only when the first label is chosen.
            MessageDialog dialog = createDialog(title, message, getDialogImageType(dialogKind), 0,
                dialogButtonLabels);
            result[0] = dialog.open() == 0;
        });
        return result[0];
    }

    private int getDialogImageType(DialogKind dialogKind) {
        // A null kind, or a kind not listed here, falls through to NONE, which gives a dialog
        // without an icon.
        if (dialogKind != null) {
            switch (dialogKind) {
                case INFORMATION:
                    return MessageDialog.INFORMATION;
                case CONFIRMATION:
                    return MessageDialog.CONFIRM;
                case QUESTION:
                    return MessageDialog.QUESTION;
                case QUESTION_WITH_CANCEL:
                    return MessageDialog.QUESTION_WITH_CANCEL;
                case WARNING:
                    return MessageDialog.WARNING;
                case ERROR:
                    return MessageDialog.ERROR;
                default:
                    break;
            }
        }
        return MessageDialog.NONE;
    }

    private MessageDialog createDialog(String title, String message, int dialogImageType, int defaultIndex,
        String... dialogButtonLabels) {
        return new SelectableMessageDialog(shell, title, message, dialogImageType, defaultIndex,
            dialogButtonLabels);
    }

    private MessageDialogWithToggle createDialogWithToggle(String title, String message,
        int dialogImageType, int defaultIndex, String toggleMessage, String... dialogButtonLabels) {
        return new SelectableMessageDialogWithToggle(shell, title, message, dialogImageType,
            dialogButtonLabels, defaultIndex, toggleMessage);
    }

    /**
     * Creates an <code>IStatus</code> for the ErrorDialog.
     */
    private IStatus createStatusForErrorDialog(String message, Throwable t) {
        // A null throwable yields a single error status that carries only the message.
        if (t == null) {
            return new Status(IStatus.ERROR, PLUGIN_ID, message);
        }
        // Create a multi status listing the exception and its causes; the
        // multi status will later be used for the error dialog
        String indentation = ""; //$NON-NLS-1$
        StringBuilder exceptionMessage = new StringBuilder("- ").append(getExceptionDescription(t)); //$NON-NLS-1$
        // Walks the cause chain and stops at the end or at a cause that equals its holder. Each
        // level adds four spaces, so an IOException caused by an NPE gives "- java.io.IOException:
        // x" followed by a line "    - java.lang.NullPointerException".
        for (Throwable until = t; until.getCause() != null && !until.getCause().equals(until); until = until
            .getCause()) {
            indentation += "    "; //$NON-NLS-1$
            // t is moved to the current cause so that the line appended next describes that cause
            // rather than the top throwable.
            t = until.getCause();
            exceptionMessage.append("\n").append(indentation) //$NON-NLS-1$
                .append("- ") //$NON-NLS-1$
                .append(getExceptionDescription(t));
        }
        Status status = new Status(IStatus.ERROR, PLUGIN_ID, exceptionMessage.toString());
        // The caller's message becomes the top-level text, and the whole chain is its single
        // child, so ErrorDialog can show it as details.
        MultiStatus multiStatus =
            new MultiStatus(PLUGIN_ID, 100, new IStatus[] { status }, message, null);
        return multiStatus;
    }

    private String getExceptionDescription(Throwable t) {
        return t.toString();

    }

    /**
     * Maps the toggle dialog's raw result onto the caller's answer codes, where 0 is yes, 1 is no
     * and 2 is anything else.
     */
    private int mapToggleIndexToResult(int wizardResult) {
        if (wizardResult == 3) {
            return 1;
        }
        if (wizardResult == 2) {
            return 0;
        }
        return 2;
    }

    /**
     * Lays out the icon and message itself so the message sits in a read-only Text control, which
     * lets the user select and copy it.
     */
    class SelectableMessageDialog extends MessageDialog {

        public SelectableMessageDialog(Shell parentShell, String dialogTitle, String dialogMessage,
                int dialogImageType, int defaultIndex, String[] dialogButtonLabels) {
            // The null argument leaves the dialog without a title image.
            super(parentShell, dialogTitle, null, dialogMessage, dialogImageType, defaultIndex, dialogButtonLabels);
        }

        @Override
        protected Control createMessageArea(Composite composite) {
            // create image
            Image image = getImage();
            if (image != null) {
                imageLabel = new Label(composite, SWT.NONE);
                // The icon's background is set to the label's background so the icon blends into
                // the dialog.
                image.setBackground(imageLabel.getBackground());
                imageLabel.setImage(image);
                GridDataFactory.fillDefaults().align(SWT.CENTER, SWT.BEGINNING).applyTo(imageLabel);
            }
            // create message
            if (message != null) {
                // The style comes from getMessageLabelStyle, so the text wraps like the stock
                // label. setEditable(false) keeps it selectable but not editable.
                Text messageText = new Text(composite, getMessageLabelStyle());
                messageText.setEditable(false);
                messageText.setText(message);
                // The width hint of 300 dialog units is converted through the dialog font so it
                // scales with that font. The height is left to the wrapped text.
                GridDataFactory.fillDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false)
                    .hint(convertHorizontalDLUsToPixels(300), SWT.DEFAULT).applyTo(messageText);
            }
            return composite;
        }
    }

    /**
     * The same selectable message area, built on the dialog that adds a toggle checkbox under the
     * message.
     */
    class SelectableMessageDialogWithToggle extends MessageDialogWithToggle {

        public SelectableMessageDialogWithToggle(Shell parentShell, String dialogTitle, String message,
                int dialogImageType, String[] dialogButtonLabels, int defaultIndex, String toggleMessage) {
            // The final false makes the toggle start unchecked.
            super(parentShell, dialogTitle, null, message, dialogImageType, dialogButtonLabels, defaultIndex,
                toggleMessage, false);
        }

        @Override
        protected Control createMessageArea(Composite composite) {
            // create image
            Image image = getImage();
            if (image != null) {
                imageLabel = new Label(composite, SWT.NONE);
                image.setBackground(imageLabel.getBackground());
                imageLabel.setImage(image);
                GridDataFactory.fillDefaults().align(SWT.CENTER, SWT.BEGINNING).applyTo(imageLabel);
            }
            // create message
            if (message != null) {
                Text messageText = new Text(composite, getMessageLabelStyle());
                messageText.setEditable(false);
                messageText.setText(message);
                GridDataFactory.fillDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false)
                    .hint(convertHorizontalDLUsToPixels(300), SWT.DEFAULT).applyTo(messageText);
            }
            return composite;
        }
    }
}
