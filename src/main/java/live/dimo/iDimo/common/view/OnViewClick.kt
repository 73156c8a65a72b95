package live.dimo.iDimo.common.view

/**
 * 绑定点击事件的注解
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OnViewClick(vararg val value: Int)
