/*
 * Container that tracks Disposables in a lazily created LinkedList and disposes them all at once.
 * add, delete and dispose check the volatile disposed flag before locking and again inside
 * synchronized(this), so the disposed case skips the lock while the list is only changed under it.
 * Within this class the flag only moves from false to true; after that, add disposes its argument
 * immediately and delete reports false. dispose detaches the list under the lock and disposes the
 * children after releasing it.
 */
package disposable.support;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

/**
 * Disposable的容器，可以保存多个Disposable
 */

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Null until the first add; duplicates are kept, and removal drops only the first equal
     * element.
     */
    public LinkedList disposables;

    public volatile boolean disposed;

    /**
     * 添加一个 Disposable
     * <p>
     * 如果容器已经被释放，则将直接释放添加进来的Disposable
     *
     * @param disposable 需要添加的 Disposable
     * @return 是否添加成功
     */
    @Override
    public final boolean add(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList list = this.disposables;
                    // Lazy creation means a container that never receives a Disposable allocates
                    // no list.
                    if (list == null) {
                        list = new LinkedList<>();
                        this.disposables = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    /**
     * 移除并释放一个 Disposable
     *
     * @param disposable 需要移除的 Disposable
     * @return 是否移除成功
     */
    @Override
    public final boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * 将一个 Disposable 从容器中移除，但不释放它。
     *
     * @param disposable 需要移除的 Disposable
     * @return 是否移除成功
     */
    @Override
    public final boolean delete(Disposable disposable) {
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            LinkedList disposables = this.disposables;
            if (disposables == null) {
                return false;
            }
            return disposables.remove(disposable);
        }
    }

    /**
     * Disposable容器的dispose动作，将释放所有容器中的 Disposable
     * <p>
     * 重复调用时直接返回
     */
    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        LinkedList disposables;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            disposables = this.disposables;
            this.disposables = null;
        }
        if (disposables != null) {
            List<Throwable> exceptions = null;
            // Every child is disposed even when an earlier one throws; non-fatal failures are
            // collected, while fatal ones are rethrown at once by throwIfFatal.
            for (Disposable disposable : (List<Disposable>) disposables) {
                try {
                    disposable.dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (exceptions == null) {
                        exceptions = new ArrayList<>();
                    }
                    exceptions.add(ex);
                }
            }
            if (exceptions != null) {
                // A single failure is rethrown through wrapOrThrow, which wraps checked exceptions
                // in a RuntimeException; two or more failures become one CompositeException.
                if (exceptions.size() == 1) {
                    throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(exceptions.get(0));
                }
                throw new CompositeException(exceptions);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
