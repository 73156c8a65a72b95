package disposable.support;

import io.reactivex.disposables.Disposable;

/**
 * 传入的对象为Disposable，通过当前接收器接收释放动作.
 */
public interface DisposableAcceptor {
    /**
     * 接收一个Disposable
     *
     * @param disposable 被接收的Disposable
     */
    void accept(Disposable disposable);
}
