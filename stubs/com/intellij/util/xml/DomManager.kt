// Stand-in for the IDE's DomManager: java.lang.reflect.Proxy implements DOM interfaces over an XML file.
package com.intellij.util.xml

import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.Project
import com.intellij.psi.*
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.psi.xml.*
import org.w3c.dom.Element
import java.lang.reflect.*

class DomManager(private val project: Project) {
  fun <T : DomElement> getFileElement(file: XmlFile, domClass: Class<T>): DomFileElement<T>? {
    val rootTag = file.document?.rootTag ?: return null
    // The root tag must equal the class's simple name in kebab case (a class named PluginConfig
    // matches only <plugin-config>), while the IDE matches roots through registered file
    // descriptions.
    if (domClass.simpleName.replace(Regex("(?<=.)(?=[A-Z])"), "-").lowercase() != rootTag.name) return null
    val root = domClass.cast(Handler(domClass, null, null, file, rootTag.domElement, null).proxy)
    return DomFileElement { root }
  }
  fun createConvertContext(element: DomElement) = (Proxy.getInvocationHandler(element) as Handler).context()
  private inner class Handler(type: Type, convert: Convert?, val parent: DomElement?, val file: XmlFile, val tag: Element,
                              val attribute: String?) : InvocationHandler {
    val domClass = (if (type is ParameterizedType) type.rawType else type) as Class<*>
    val valueType = (type as? ParameterizedType)?.actualTypeArguments?.get(0)
    val convert = convert ?: domClass.getAnnotation(Convert::class.java)
    val proxy: Any = Proxy.newProxyInstance(domClass.classLoader, arrayOf(domClass), this)
    fun context() = ConvertContext(proxy as DomElement, file)
    @Suppress("UNCHECKED_CAST")
    fun converter() = convert?.value?.java?.getDeclaredConstructor()?.newInstance() as ResolvingConverter<Any>?
    fun stringValue() = if (attribute == null) XmlTag(file, tag).trimmedText else tag.getAttributeNode(attribute)?.value
    fun attributeValue() = if (tag.hasAttribute(attribute)) XmlAttributeValue(file, tag, attribute!!) else null
    fun child(getter: Method, child: Element) =
      Handler(elementType(getter), getter.getAnnotation(Convert::class.java), proxy as DomElement, file, child, null).proxy
    fun elementType(listGetter: Method) = (listGetter.genericReturnType as ParameterizedType).actualTypeArguments[0]
    // getModule always returns the project's first module, while the IDE returns the file's own
    // module or null.
    override fun invoke(self: Any, method: Method, args: Array<Any?>?): Any? = when (method.name) {
      "getParent" -> parent
      "getParentOfType" -> generateSequence(if (args!![1] as Boolean) parent else self as DomElement) { it.parent }
        .firstOrNull { (args[0] as Class<*>).isInstance(it) }
      "getModule" -> ModuleManager.getInstance(project).modules[0]
      "getXmlElement", "getXmlAttributeValue" -> if (attribute == null) XmlTag(file, tag) else attributeValue()
      "getStringValue", "toString" -> stringValue()
      "setStringValue" -> (args!![0] as String?).let {
        if (attribute == null) tag.textContent = it else if (it == null) tag.removeAttribute(attribute) else tag.setAttribute(attribute, it)
      }
      "getValue" -> stringValue()?.let {
        if (convert != null) converter()!!.fromString(it, context())
        else if (valueType == PsiClass::class.java) JavaPsiFacade.getInstance(project).findClass(it, GlobalSearchScope.allScope(project)) else it
      }
      "getConverter" -> converter()
      "equals" -> self === args!![0]
      "hashCode" -> System.identityHashCode(self)
      else -> method.getAnnotation(Attribute::class.java)?.let {
        // Each call builds a new proxy, which equals only itself, while the IDE returns the same
        // element every time.
        Handler(method.genericReturnType, method.getAnnotation(Convert::class.java), self as DomElement, file, tag, it.value).proxy
      } ?: method.getAnnotation(SubTagList::class.java)?.let { list ->
        generateSequence(tag.firstChild) { it.nextSibling }.filterIsInstance<Element>().filter { it.tagName == list.value }
          .map { child(method, it) }.toList()
      } ?: addSubTag(method)
    }
    /** addX() appends to the sub tag list of X. */
    private fun addSubTag(add: Method): Any {
      val getter = domClass.methods.first { it.isAnnotationPresent(SubTagList::class.java) && elementType(it) == add.returnType }
      val child = tag.ownerDocument.createElement(getter.getAnnotation(SubTagList::class.java).value)
      tag.appendChild(child)
      return child(getter, child)
    }
  }
  companion object { @JvmStatic fun getDomManager(project: Project): DomManager = project.getService(DomManager::class.java) }
}
