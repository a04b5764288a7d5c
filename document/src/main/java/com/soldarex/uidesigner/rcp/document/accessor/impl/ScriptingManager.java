/*
 * Singleton that gives each document root its own JavaScript engine, created lazily from a
 * Nashorn-backed ScriptEngineManager and cached until disposeScriptEngine removes it. A new engine
 * gets a ScriptAdapterRegistry bound as "registry" and a DocumentUtils bound as "docUtils". It
 * also gets an IEditorAccessor as "editor" when the platform adapter manager supplies one.
 * registerAdapters evaluates the document's script files in that engine and then calls the script
 * function register(), so scripts can add adapters to the bound registry that getScriptRegistry
 * reads back.
 */
package com.soldarex.uidesigner.rcp.document.accessor.impl;

import com.soldarex.uidesigner.rcp.adapters.IPropertyValidator;
import com.soldarex.uidesigner.rcp.document.Activator;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.accessor.IEditorAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.IScriptAdapterRegistry;

import java.io.FileReader;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;

public class ScriptingManager
{
   static Logger logger = LoggerCreator.createLogger(ScriptingManager.class);
   private static final String REGISTRY_BINDING = "registry";
   private static final String EDITOR_BINDING = "editor";
   private static final String DOC_UTILS_BINDING = "docUtils";
   private static ScriptingManager instance;

   private ScriptEngineManager scriptEngineManager;
   /**
    * Each root keeps its engine, and so its registry, until disposeScriptEngine removes the entry.
    */
   private  Map<IModelRootNode, ScriptEngine> documentToScriptEngine = new HashMap<>();
   /**
    * The first call creates the shared instance; later calls return the same object.
    */
   public static ScriptingManager instance()
   {
      if (instance == null)
      {
         instance = new ScriptingManager();
      }
      return instance;
   }

   private ScriptingManager()
   {
      // Engine discovery uses the class loader of the Nashorn factory, so the lookup by name in
      // getScriptEngine can find the Nashorn engine.
      scriptEngineManager = new ScriptEngineManager(NashornScriptEngineFactory.class.getClassLoader());
   }


   /**
    * Get the script engine for the document
    */
   public ScriptEngine getScriptEngine(IModelRootNode documentRoot)
   {
      if(documentRoot == null)
      {
         throw new NullPointerException("Document root is null");
      }
      ScriptEngine scriptEngine = documentToScriptEngine.get(documentRoot);
      if(scriptEngine == null)
      {
         scriptEngine = scriptEngineManager.getEngineByName("JavaScript");
         // The registry is built around this same engine, so its getInterface calls resolve
         // objects created by the scripts this engine evaluates.
         scriptEngine.put(REGISTRY_BINDING, new ScriptAdapterRegistry(scriptEngine));
         scriptEngine.put(DOC_UTILS_BINDING, new DocumentUtils());
         logger.debug("Script Engine Class Loader: " + scriptEngine.getClass().getClassLoader());
         
         // The "editor" binding is added only when an adapter exists, so scripts may run without
         // it.
         IEditorAccessor editorAccessor = Platform.getAdapterManager().getAdapter(documentRoot, IEditorAccessor.class);
         if (editorAccessor != null)
         {
            scriptEngine.put(EDITOR_BINDING, editorAccessor);
         }
         documentToScriptEngine.put(documentRoot, scriptEngine);
      }
      return scriptEngine;
   }
   
   /**
    * Get the scripting registry for the document
    */
   public IScriptAdapterRegistry getScriptRegistry(IModelRootNode documentRoot)
   {
      ScriptEngine scriptEngine = getScriptEngine(documentRoot);
      // The registry is read back from the binding, which ties it to this root's engine.
      IScriptAdapterRegistry scriptAdapterRegistry = (IScriptAdapterRegistry)scriptEngine.get(REGISTRY_BINDING); 
      return scriptAdapterRegistry;
   }
   
   /**
    * Unwrap the nashorn wrapped object to access the Java object mirror
    */
   public Object unwrapObject(IModelNode node, Object object) 
   {
      // Uses the node's root to pick the engine, creating one if the root has none yet.
      ScriptEngine scriptEngine = getScriptEngine(node.getRoot()); 
      try
      {
         // ScriptUtils is loaded through the engine's own class loader so the unwrap call works on
         // that engine's object classes.
         Class<?> utilsClass = scriptEngine.getClass().getClassLoader().loadClass("org.openjdk.nashorn.api.scripting.ScriptUtils");
         Method unwrapMethod = utilsClass.getMethod("unwrap", Object.class);
         Object unwrapped = unwrapMethod.invoke(null, object);
         // Script arrays become Java arrays: a script array [1, 2] comes back as an Object[] of
         // length 2. Other values are returned as unwrap gives them.
         if (unwrapped != null && unwrapped.getClass().getName().equals("org.openjdk.nashorn.internal.objects.NativeArray"))
         {
            Class<?> nativeArrayClass = scriptEngine.getClass().getClassLoader().loadClass("org.openjdk.nashorn.internal.objects.NativeArray");
            Method asObjectArrayMethod = nativeArrayClass.getMethod("asObjectArray");
            unwrapped = asObjectArrayMethod.invoke(unwrapped);
         }
         return unwrapped;
      }
      catch (Exception e)
      {
         // Any reflection failure is rethrown unchecked, with the original as its cause.
         throw new IllegalStateException(e);
      }
   }
   
   /**
    * Register scripted adapters
    */
   public void registerAdapters(IModelRootNode documentRoot) throws CoreException
   {

      // Debug output of system properties and the class loader chain only; it does not affect the
      // result.
      logger.debug("==================== SYSTEM PROPERTIES ====================");
      System.getProperties().forEach((key, value) -> logger.debug(MessageFormat.format("{0}={1}", key, value)));
      logger.debug("==================== END SYSTEM PROPERTIES ==================");
      logger.debug("==================== CLASSLOADER ===============");
      ClassLoader cl = this.getClass().getClassLoader(); 
      
      while (cl != null)
      {
       logger.debug("Classloader: " + cl);
       cl = cl.getParent();
      }
      logger.debug("==================== END CLASSLOADER ===============");
      List<IStatus> errorStatusList  = new ArrayList<>();
      // The engine and its bindings exist before any script runs, so script top-level code can
      // already use them.
      ScriptEngine scriptEngine = getScriptEngine(documentRoot);
      // Files run in list order; a failing file is recorded and the rest still run.
      documentRoot.getModel().getScriptFilePaths().forEach( (path) -> {
         try (FileReader reader = new FileReader(path.toOSString()))
         {
            scriptEngine.eval(reader);
         }
         catch (Exception e)
         {
            errorStatusList.add(Activator.statusHelper.getStatus(IStatus.ERROR, "could not initialize script : " + path.toOSString(), e));
         }
      });

      // Both ScriptObject loads share the try with register(), so if either class cannot be
      // loaded, register() is skipped and the failure is recorded.
      try
      {
         Class<?> cls = Class.forName("org.openjdk.nashorn.internal.runtime.ScriptObject");
         logger.debug("loaded script object using scope class loader");
         ClassLoader classLoader = cls.getClassLoader();
         logger.debug("Script Object Class Loader: " + classLoader);
         
         ClassLoader propertyValidatorClassLoader = IPropertyValidator.class.getClassLoader();
         logger.debug("IPropertyValidator Class Loader: " + propertyValidatorClassLoader);
         
         Class.forName("org.openjdk.nashorn.internal.runtime.ScriptObject", true, propertyValidatorClassLoader);
         logger.debug("Loaded script object with: " +  propertyValidatorClassLoader);
         // register() runs even when some script files failed to evaluate.
         scriptEngine.eval("register()");
         logger.debug("ScriptingManager called register() successfully");
      }
      catch (Exception e)
      {
         e.printStackTrace();
         errorStatusList.add(Activator.statusHelper.getStatus(IStatus.ERROR, e.getClass().getName() + ": could not run function register()", e));
      }
      
      // Every collected error is logged first and then thrown together as one multi-status
      // CoreException.
      if(!errorStatusList.isEmpty())
      {
         for (IStatus status : errorStatusList)
         {
            logger.error(status.getMessage()+ "[" +status.getException().getMessage()+ "]");
         }
         // If there are any errors then throw an exception
         IStatus[] stati = errorStatusList.toArray(new IStatus[errorStatusList.size()]);
         throw new CoreException(Activator.statusHelper.getMultiStatus(IStatus.ERROR, stati, "Error running scripts", null));
      }
   }
   
   public void disposeScriptEngine(IModelRootNode documentRoot)
   {
      if(documentRoot == null)
      {
         throw new NullPointerException("Document root is null");
      }

      // Clearing the registry binding detaches the registry from the removed engine; a later
      // request for this root builds a fresh engine and registry.
      ScriptEngine scriptEngine = documentToScriptEngine.remove(documentRoot);
      if(scriptEngine != null)
      {
         scriptEngine.put(REGISTRY_BINDING, null);
      }
   }
   

}
