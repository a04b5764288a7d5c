/*
 * Keeps the script objects that a document's scripts register as editor adapters. Each one is
 * converted through the engine's Invocable.getInterface into a Java interface proxy and filed by
 * node type id, property id path, asset type or version. Visual adapters, initialize adapters and
 * upgraders are held in maps with one entry per key. The other kinds are lists of (filter,
 * adapter) pairs that every lookup scans in full. Property lookups match the node type and an id
 * path of the same length, where "*" matches one segment. Results come back as sets, so
 * registration order is not kept.
 */
package com.soldarex.uidesigner.rcp.document.accessor.impl;

import com.soldarex.uidesigner.rcp.adapters.IAssetListener;
import com.soldarex.uidesigner.rcp.adapters.IInitialize;
import com.soldarex.uidesigner.rcp.adapters.IParentingListener;
import com.soldarex.uidesigner.rcp.adapters.IParentingProblemChecker;
import com.soldarex.uidesigner.rcp.adapters.IParentingValidator;
import com.soldarex.uidesigner.rcp.adapters.IPropertyListener;
import com.soldarex.uidesigner.rcp.adapters.IPropertyNumberRangeValidator;
import com.soldarex.uidesigner.rcp.adapters.IPropertyProblemChecker;
import com.soldarex.uidesigner.rcp.adapters.IPropertyValidator;
import com.soldarex.uidesigner.rcp.adapters.IUpgrader;
import com.soldarex.uidesigner.rcp.adapters.IVisual;
import com.soldarex.uidesigner.rcp.document.accessor.IScriptAdapterRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javafx.util.Pair;

import javax.script.Invocable;
import javax.script.ScriptEngine;

import org.osgi.framework.Version;

public class ScriptAdapterRegistry implements IScriptAdapterRegistry
{

   /**
    * Wildcard used both as a node type id and as a single id-path segment; validators and problem
    * checkers registered with a null node type are stored under it.
    */
   private static final String ANY = "*";

   /**
    * toPropertyValidator tries these in list order and keeps the first proxy the engine returns;
    * with the general interface first, a range validator would only ever be exposed as a plain
    * IPropertyValidator.
    */
   private static List<Class<? extends IPropertyValidator>> VALIDATOR_INTERFACES = new ArrayList<>();
   static
   {
      VALIDATOR_INTERFACES.add(IPropertyNumberRangeValidator.class); //order: most specific first
      VALIDATOR_INTERFACES.add(IPropertyValidator.class);

   }

   private Map<String, IVisual> visualAdapters;
   private Map<String, IInitialize> initializeAdapters;
   /**
    * Entries stay in registration order, and the same adapter may appear under several filters;
    * the lookups collapse repeats.
    */
   private List<Pair<PropertyFilter, IPropertyListener>> propertyListenerAdapters;
   private List<Pair<PropertyFilter, IPropertyValidator>> propertyValidatorAdapters;
   private List<Pair<String, IParentingValidator>> parentingValidatorAdapters;
   private List<Pair<String, IParentingListener>> parentingListenerAdapters;
   /**
    * Keyed by the parsed version each upgrader reports from fromVersion(), so at most one upgrader
    * starts from any given version.
    */
   private Map<Version, IUpgrader> upgraders;
   private List<Pair<PropertyFilter, IPropertyProblemChecker>> propertyProblemCheckers;
   private List<Pair<String, IParentingProblemChecker>> parentingProblemCheckers;
   private List<Pair<String, IAssetListener>> assetListenerAdapters;
   private ScriptEngine engine;


   /**
    * Pairs a node type with an id path; either may hold "*" to match anything at that position.
    */
   private class PropertyFilter
   {
      private String nodeTypeId;
      private List<String> idPath;

      public PropertyFilter(String nodeTypeId, String... idPath)
      {
         super();
         this.nodeTypeId = nodeTypeId;
         // Called with no path segments, this is an empty list, which matches only a lookup that
         // also passes no segments.
         this.idPath = Arrays.asList(idPath);
      }

      /**
       * Example: filter ("*", "style", "*") matches ("Button", [style, color]); it fails for
       * [style] because the length differs, and for [layout, color] because the first segment
       * differs.
       */
      public boolean matches(String nodeTypeId, List<String> idPath)
      {
         // A lookup with a null node type passes this check only when the filter's node type is
         // "*".
         if (!ANY.equals(this.nodeTypeId) && !this.nodeTypeId.equals(nodeTypeId))
         {
            return false;
         }
         if (this.idPath == null || idPath == null)
         {
            return false;
         }
         // A wildcard stands for exactly one segment, never for zero or several, so the lengths
         // must be equal.
         if (this.idPath.size() != idPath.size())
         {
            return false;
         }
         for (int i = 0; i < this.idPath.size(); i++)
         {
            String currentIdPathSegment = this.idPath.get(i);
            boolean isWildcardSegment = ANY.equals(currentIdPathSegment);

            if (!isWildcardSegment && !currentIdPathSegment.equals(idPath.get(i)))
            {
               return false;
            }
         }

         return true;
      }

   }

   public ScriptAdapterRegistry(ScriptEngine engine)
   {
      this.engine = engine;
      visualAdapters = new HashMap<>();
      initializeAdapters = new HashMap<>();
      propertyListenerAdapters = new ArrayList<>();
      propertyValidatorAdapters = new ArrayList<>();
      parentingValidatorAdapters = new ArrayList<>();
      parentingListenerAdapters = new ArrayList<>();
      upgraders = new HashMap<>();
      propertyProblemCheckers = new ArrayList<>();
      parentingProblemCheckers = new ArrayList<>();
      assetListenerAdapters = new ArrayList<>();
   }

   @Override
   public void registerVisual(String nodeTypeId, Object adapter)
   {
      // getInterface is asked for the proxy before the duplicate check; Invocable returns null
      // when the script object lacks the interface's functions.
      IVisual visual = ((Invocable)engine).getInterface(adapter, IVisual.class);
      // The first adapter registered for a node type stays; a second one for the same id throws.
      if (visualAdapters.containsKey(nodeTypeId))
      {
         throw new IllegalArgumentException("Duplicate visual adapter registered for " + nodeTypeId);
      }
      visualAdapters.put(nodeTypeId, visual);
   }

   @Override
   public IVisual getVisual(String nodeTypeId)
   {
      // Null when no visual adapter was registered for this node type.
      return visualAdapters.get(nodeTypeId);
   }

   @Override
   public void registerInitialize(String nodeTypeId, Object adapter)
   {
      IInitialize initialize = ((Invocable)engine).getInterface(adapter, IInitialize.class);
      if (initializeAdapters.containsKey(nodeTypeId))
      {
         throw new IllegalArgumentException("Duplicate initialize adapter registered for " + nodeTypeId);
      }
      initializeAdapters.put(nodeTypeId, initialize);
   }

   @Override
   public IInitialize getInitialize(String nodeTypeId)
   {
      return initializeAdapters.get(nodeTypeId);
   }



   @Override
   public void registerPropertyListener(String nodeTypeId, Object adapter, String... idPath)
   {
      IPropertyListener propertyListener = ((Invocable)engine).getInterface(adapter, IPropertyListener.class);
      propertyListenerAdapters.add(new Pair<>(new PropertyFilter(nodeTypeId, idPath), propertyListener));
   }

   @Override
   public Collection<IPropertyListener> getPropertyListeners(String nodeTypeId, String... idPath)
   {
      // Returns a new set on each call, empty when no filter matches.
      return propertyListenerAdapters.stream()
         .filter(p -> p.getKey().matches(nodeTypeId, Arrays.asList(idPath)))
         .map(Pair::getValue)
         .distinct()
         .collect(Collectors.toSet());
   }

   @Override
   public void registerPropertyValidator(String nodeTypeId, Object adapter, String... idPath)
   {
      // May be null if the adapter matches neither validator interface.
      IPropertyValidator propertyValidator = toPropertyValidator(adapter);
      // A null node type makes the validator apply to every node type through the wildcard.
      if (nodeTypeId == null)
      {
         nodeTypeId = ANY;
      }
      propertyValidatorAdapters.add(new Pair<>(new PropertyFilter(nodeTypeId, idPath), propertyValidator));
   }

   @Override
   public Collection<IPropertyValidator> getPropertyValidators(String nodeTypeId, String... idPath)
   {
      return propertyValidatorAdapters.stream()
         .filter(p -> p.getKey().matches(nodeTypeId, Arrays.asList(idPath)))
         .map(Pair::getValue)
         .distinct()
         .collect(Collectors.toSet());
   }


   @Override
   public void registerParentingValidator(String nodeTypeId, Object adapter)
   {
      IParentingValidator parentingValidator = ((Invocable)engine).getInterface(adapter, IParentingValidator.class);
      if (nodeTypeId == null)
      {
         nodeTypeId = ANY;
      }
      parentingValidatorAdapters.add(new Pair<>(nodeTypeId, parentingValidator));
   }

   @Override
   public Collection<IParentingValidator> getParentingValidators(String nodeTypeId)
   {
      // Entries keyed "*" are returned for every node type, besides those keyed with the exact id.
      return parentingValidatorAdapters.stream()
         .filter(p -> ANY.equals(p.getKey()) || p.getKey().equals(nodeTypeId))
         .map(Pair::getValue)
         .distinct()
         .collect(Collectors.toSet());
   }


   @Override
   public void registerParentingListener(String nodeTypeId, Object adapter)
   {
      IParentingListener parentingListener = ((Invocable)engine).getInterface(adapter, IParentingListener.class);
      parentingListenerAdapters.add(new Pair<>(nodeTypeId, parentingListener));
   }

   @Override
   public Collection<IParentingListener> getParentingListeners(String nodeTypeId)
   {
      // Exact match only: a listener registered under "*" is found only by a lookup for "*"
      // itself.
      return parentingListenerAdapters.stream()
         .filter(p -> p.getKey().equals(nodeTypeId))
         .map(Pair::getValue)
         .distinct()
         .collect(Collectors.toSet());
   }


   @Override
   public void registerUpgrader(Object adapter)
   {
      IUpgrader upgrader = ((Invocable)engine).getInterface(adapter, IUpgrader.class);
      // OSGi parsing fills missing parts with zero, so "1.2" and "1.2.0" count as the same version
      // and clash; a malformed string makes parseVersion throw.
      Version version = Version.parseVersion(upgrader.fromVersion());
      if (upgraders.containsKey(version))
      {
         throw new IllegalArgumentException("Duplicate upgrader adapter registered for version " + version.toString());
      }
      upgraders.put(version, upgrader);
   }

   @Override
   public IUpgrader getUpgrader(Version version)
   {
      // Exact version match only; no nearest-version search is made.
      return upgraders.get(version);
   }


   @Override
   public void registerPropertyProblemChecker(String nodeTypeId, Object adapter, String... idPath)
   {
      IPropertyProblemChecker propertyProblemChecker = ((Invocable)engine).getInterface(adapter, IPropertyProblemChecker.class);
      if (nodeTypeId == null)
      {
         nodeTypeId = ANY;
      }
      propertyProblemCheckers.add(new Pair<>(new PropertyFilter(nodeTypeId, idPath), propertyProblemChecker));
   }

   @Override
   public Collection<IPropertyProblemChecker> getPropertyProblemCheckers(String nodeTypeId, String... idPath)
   {
      return propertyProblemCheckers.stream()
         .filter(p -> p.getKey().matches(nodeTypeId, Arrays.asList(idPath)))
         .map(Pair::getValue)
         .distinct()
         .collect(Collectors.toSet());
   }


   @Override
   public void registerParentingProblemChecker(String nodeTypeId, Object adapter)
   {
      IParentingProblemChecker parentingProblemChecker = ((Invocable)engine).getInterface(adapter, IParentingProblemChecker.class);
      if (nodeTypeId == null)
      {
         nodeTypeId = ANY;
      }
      parentingProblemCheckers.add(new Pair<>(nodeTypeId, parentingProblemChecker));
   }

   @Override
   public Collection<IParentingProblemChecker> getParentingProblemCheckers(String nodeTypeId)
   {
      return parentingProblemCheckers.stream()
         .filter(p -> ANY.equals(p.getKey()) || p.getKey().equals(nodeTypeId))
         .map(Pair::getValue)
         .distinct()
         .collect(Collectors.toSet());
   }

   @Override
   public void registerAssetListener(String assetType, Object adapter)
   {
      IAssetListener assetListener = ((Invocable)engine).getInterface(adapter, IAssetListener.class);
      assetListenerAdapters.add(new Pair<>(assetType, assetListener));
   }

   @Override
   public Collection<IAssetListener> getAssetListeners(String assetType)
   {
      // Asset types match exactly, with no wildcard handling.
      return assetListenerAdapters.stream()
         .filter(p -> p.getKey().equals(assetType))
         .map(Pair::getValue)
         .distinct()
         .collect(Collectors.toSet());
   }

   /**
    * Returns the proxy for the first interface in VALIDATOR_INTERFACES that the engine can supply,
    * or null if it supplies none.
    */
   private IPropertyValidator toPropertyValidator(Object adapter)
   {
      IPropertyValidator propertyValidator = null;
      for (Class<? extends IPropertyValidator> interfaceClass : VALIDATOR_INTERFACES)
      {
         propertyValidator = ((Invocable)engine).getInterface(adapter, interfaceClass);
         if (propertyValidator != null)
         {
            break;
         }
      }
      return propertyValidator;
   }


}
